/*
 * Shows an info row in the search home list; bind stores the Info item on the generated binding,
 * and the layout reads its fields from there.
 */
package co.meldalix.android.ui.search

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemSearchHomeResultListInfoBinding
import co.meldalix.android.ui.model.search.SearchHomeResultListItem

class SearchHomeResultListInfoViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchHomeResultListAdapter,
    private val binding: ItemSearchHomeResultListInfoBinding
) : SearchHomeResultListBaseViewHolder(lifecycleOwner, adapter, binding.root) {
    companion object {
        private val TAG: String = "SearchHomeResultListInfoVH"
    }

    fun bind(item: SearchHomeResultListItem.Info) {
        binding.item = item
        // Layout observers are tied to this holder's lifecycle rather than directly to the
        // constructor's lifecycleOwner.
        binding.lifecycleOwner = this
        // Flushes pending bindings now, before RecyclerView measures and draws the row.
        binding.executePendingBindings()
    }
}
