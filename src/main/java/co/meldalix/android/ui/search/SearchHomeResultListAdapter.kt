/*
 * Paged list adapter for search home results, with three row kinds: clubs, an info row and an
 * empty row. getItemViewType maps each item's class to its layout id. onCreateViewHolder turns
 * that layout id back into the matching binding and view holder. onBindLifecycleViewHolder checks
 * the holder and item types together before binding. Only club rows receive the view model, while
 * every holder gets the lifecycle owner and this adapter.
 */
package co.meldalix.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemSearchHomeResultListClubBinding
import co.meldalix.android.databinding.ItemSearchHomeResultListEmptyBinding
import co.meldalix.android.databinding.ItemSearchHomeResultListInfoBinding
import co.meldalix.android.ui.model.search.SearchHomeResultListItem
import co.meldalix.android.utils.common.list.LifecyclePagingDataAdapter

class SearchHomeResultListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: SearchHomeViewModel
) : LifecyclePagingDataAdapter<SearchHomeResultListItem, SearchHomeResultListBaseViewHolder>(
    object : DiffUtil.ItemCallback<SearchHomeResultListItem>() {
        /**
         * Clubs match on id, but any two Info items or any two Empty items count as the same item
         * whatever their content. DiffUtil then treats a change in them as a content update, not a
         * removal and an insert.
         */
        override fun areItemsTheSame(oldItem: SearchHomeResultListItem, newItem: SearchHomeResultListItem): Boolean {
            return (oldItem is SearchHomeResultListItem.Club && newItem is SearchHomeResultListItem.Club &&
                    oldItem.id == newItem.id)
                    || (oldItem is SearchHomeResultListItem.Info && newItem is SearchHomeResultListItem.Info)
                    || (oldItem is SearchHomeResultListItem.Empty && newItem is SearchHomeResultListItem.Empty)
        }

        override fun areContentsTheSame(oldItem: SearchHomeResultListItem, newItem: SearchHomeResultListItem): Boolean {
            // Uses the items' own equals, so any difference it reports makes the same row rebind.
            return oldItem == newItem
        }
    }
) {
    companion object {
        private const val TAG = "SearchHomeResultListAdt"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHomeResultListBaseViewHolder {
        // Layout ids double as view types, so these branches mirror getItemViewType. Any
        // unrecognised type falls through to the club layout.
        return if (viewType == R.layout.item_search_home_result_list_empty) {
            val binding = ItemSearchHomeResultListEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SearchHomeResultListEmptyViewHolder(lifecycleOwner, this, binding)
        } else if (viewType == R.layout.item_search_home_result_list_info) {
            val binding = ItemSearchHomeResultListInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SearchHomeResultListInfoViewHolder(lifecycleOwner, this, binding)
        } else {
            val binding = ItemSearchHomeResultListClubBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SearchHomeResultListClubViewHolder(lifecycleOwner, this, binding)
        }
    }

    override fun onBindLifecycleViewHolder(holder: SearchHomeResultListBaseViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is SearchHomeResultListClubViewHolder) {
            // If the holder and the item are of different kinds, the row is skipped without
            // binding.
            val club = if (item is SearchHomeResultListItem.Club) item else null
            if (club != null) {
                holder.bind(vm, club)
            }
        } else if (holder is SearchHomeResultListInfoViewHolder) {
            val info = if (item is SearchHomeResultListItem.Info) item else null
            if (info != null) {
                holder.bind(info)
            }
        } else if (holder is SearchHomeResultListEmptyViewHolder) {
            val empty = if (item is SearchHomeResultListItem.Empty) item else null
            if (empty != null) {
                holder.bind(empty)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (peek(position)) {
            is SearchHomeResultListItem.Club -> R.layout.item_search_home_result_list_club
            is SearchHomeResultListItem.Info -> R.layout.item_search_home_result_list_info
            is SearchHomeResultListItem.Empty -> R.layout.item_search_home_result_list_empty
            // A null at this position has no layout to map to, so this throws instead of choosing
            // a type.
            null -> throw IllegalStateException("invalid itemViewType")
        }
    }
}
