/*
 * Fills a club card with the item's name and description and loads its profile image through
 * DlGlide. A tap on the card asks the view model to open that club's home by id.
 */
package co.meldalix.android.ui.explore

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemExploreClubBinding
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import co.meldalix.android.utils.common.media.DlGlide

class ExploreClubsViewHolder(lifecycleOwner: LifecycleOwner,
                             adapter: ExploreClubsAdapter,
                             private val binding: ItemExploreClubBinding):
    ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: ExploreHomeViewModel, item: ExploreHomeClubItem) {
        with(binding) {
            exploreClubName.text = item.name
            exploreClubDesc.text = item.description
            DlGlide.loadProfile(exploreClubProfileImage, item.profileImage.url)
            // The listener is set again on every bind, so a recycled card opens the club it shows
            // now and not the one it showed before.
            root.setOnClickListener {
                vm.goToClubHome(item.id)
            }
        }
    }

}
