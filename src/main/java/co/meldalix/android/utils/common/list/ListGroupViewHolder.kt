/*
 * A holder that sits in one adapter inside a GroupedListAdapter and maps its global adapter
 * position back to a position within its own adapter.
 */
package co.meldalix.android.utils.common.list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class ListGroupViewHolder(lifecycleOwner: LifecycleOwner,
    val adapter: RecyclerView.Adapter<out ListGroupViewHolder>, itemView: View)
    : LifecycleViewHolder(lifecycleOwner, itemView) {

    private var groupedListAdapter: GroupedListAdapter<out ListGroupViewHolder>? = null

    internal fun setGroupedListAdapter(adapter: GroupedListAdapter<out ListGroupViewHolder>) {
        this.groupedListAdapter = adapter
    }

    // Position inside this holder's own adapter, or -1 if it belongs to another one.
    private fun toLocalPosition(position: Int): Int {
        // Gets an adapter and local position pair; the result is -1 when no grouped adapter is set
        // or the position falls in a different adapter.
        val pair = groupedListAdapter?.toLocalPosition(position)
        return if (pair != null && pair.first == adapter) pair.second else -1
    }

    fun getLocalAdapterPosition(): Int {
        return toLocalPosition(adapterPosition)
    }

    companion object {
        internal const val TAG = "ListGroupVH"
    }
}
