/*
 * Shows club cards from paged data, with two items counted as the same club when their ids match.
 * Two matching items are redrawn only when the name, description or profile image URL differs.
 * Each view holder gets the lifecycle owner and this adapter. Binding passes the view model to the
 * holder so that a card click is sent there.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.databinding.ItemExploreClubBinding
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem

class ExploreClubsAdapter(private val lifecycleOwner: LifecycleOwner,
                               private val vm: ExploreHomeViewModel):
    PagingDataAdapter<ExploreHomeClubItem, ExploreClubsViewHolder>(
    object: DiffUtil.ItemCallback<ExploreHomeClubItem>() {
        override fun areItemsTheSame(oldItem: ExploreHomeClubItem,
                                     newItem: ExploreHomeClubItem): Boolean
            = oldItem.id == newItem.id
        /**
         * Only these three fields decide whether a row is rebound, so a change in any other field
         * of the item leaves the card as it was.
         */
        override fun areContentsTheSame(oldItem: ExploreHomeClubItem,
                                        newItem: ExploreHomeClubItem): Boolean
            = oldItem.name == newItem.name &&
                oldItem.description == newItem.description &&
                oldItem.profileImage.url == newItem.profileImage.url
    }) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ExploreClubsViewHolder {
        val binding: ItemExploreClubBinding
            = ItemExploreClubBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ExploreClubsViewHolder(
            lifecycleOwner,
            this,
            binding
        )
    }

    override fun onBindViewHolder(holder: ExploreClubsViewHolder,
                                  position: Int) {
        // A paged adapter can return null for a position whose data is not loaded yet.
        val item = getItem(position)
        // When the item is null, the holder is not bound and keeps what it showed before.
        if (item != null) {
            holder.bind(vm, item)
        }
    }

    companion object {
        private const val TAG: String = "ExploreClubsAdapter"
    }
}
