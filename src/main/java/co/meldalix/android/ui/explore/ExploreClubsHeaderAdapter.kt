/*
 * Shows a single header row that can be hidden, so the row count is either 1 or 0. setVisibility
 * sends the matching insert, remove or change notice. It then reports the new count to the view
 * model, so the view model always knows whether the header is on screen.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemExploreClubsHeaderBinding
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ExploreClubsHeaderAdapter(private val lifecycleOwner: LifecycleOwner,
                                private val vm: ExploreHomeViewModel):
    LifecycleRecyclerAdapter<ExploreClubWrapperViewHolder>() {
    /**
     * The adapter starts visible, so it reports one row before setVisibility is ever called.
     */
    private var isVisible = true
    override fun getItemCount(): Int {
        return if(isVisible) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ExploreClubWrapperViewHolder {
        val binding: ItemExploreClubsHeaderBinding
            = ItemExploreClubsHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreClubWrapperViewHolder(
            lifecycleOwner,
            this,
            binding
        )
    }

    /**
     * The header layout carries no item data, so there is nothing to set when it is bound.
     */
    override fun onBindLifecycleViewHolder(holder: ExploreClubWrapperViewHolder,
                                           position: Int) {
        // Nothing binds
    }

    fun setVisibility(isVisible: Boolean) {
        val wasVisible = this.isVisible
        this.isVisible = isVisible
        // A move between 0 and 1 items is a removal or an insertion, not a change.
        when {
            // When visibility does not change, the single row is only rebound.
            wasVisible == isVisible -> notifyItemChanged(0)
            isVisible -> notifyItemInserted(0)
            else -> notifyItemRemoved(0)
        }
        // This runs after the notice, so the view model gets 0 or 1 matching what the list now
        // shows.
        vm.setClubsHeaderAdapterItemCount(itemCount)
    }
}
