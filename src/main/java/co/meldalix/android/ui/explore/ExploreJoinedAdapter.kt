/*
 * Lists the clubs the user has joined and keeps both the full list and the rows on show, which are
 * either all items or the first six. submit diffs the rows shown before against the rows to show.
 * It stores both new lists and only then sends the changes. Row count comes from the shown list,
 * while binding reads the full list.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.databinding.ItemExploreJoinedBinding
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ExploreJoinedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ExploreHomeViewModel
) : LifecycleRecyclerAdapter<ExploreJoinedViewHolder>() {

    companion object {
        private const val TAG: String = "ExploreJoinedAdt"
    }

    /**
     * Holds the full list. displayedItems is always a prefix of it, so an index that is valid for
     * displayedItems points to the same item here.
     */
    private var items: List<ExploreHomeClubItem> = emptyList()
    private var displayedItems: List<ExploreHomeClubItem> = emptyList()

    override fun onBindLifecycleViewHolder(holder: ExploreJoinedViewHolder, position: Int) {
        holder.bind(vm, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreJoinedViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemExploreJoinedBinding.inflate(
            layoutInflater, parent, false
        )
        return ExploreJoinedViewHolder(
            lifecycleOwner,
            this,
            binding
        )
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    fun submit(items: List<ExploreHomeClubItem>, isShowAll: Boolean) {
        @Suppress("NAME_SHADOWING")
        val displayedItems: List<ExploreHomeClubItem> = if(isShowAll) items else items.take(6)
        // The diff is worked out against the old shown list on the calling thread, before either
        // field is replaced.
        val diff = DiffUtilCallback(this.displayedItems, displayedItems)
        val diffRet: DiffUtil.DiffResult = DiffUtil.calculateDiff(diff)
        this.items = items
        this.displayedItems = displayedItems
        // Both lists must be stored before this call, because the notices it sends make the list
        // read getItemCount and bind rows right away.
        diffRet.dispatchUpdatesTo(this)
    }

    /**
     * Rows count as the same club when their ids match. They are redrawn when the items are not
     * equal by ExploreHomeClubItem's equals.
     */
    class DiffUtilCallback(
        private val oldList: List<ExploreHomeClubItem>,
        private val newList: List<ExploreHomeClubItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

    }
}
