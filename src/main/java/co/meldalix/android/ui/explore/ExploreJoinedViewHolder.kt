/*
 * Binds a joined-club row through data binding. It sets the view model, the item and the holder
 * itself as the lifecycle owner, and loads the profile image through DlGlide.
 */
package co.meldalix.android.ui.explore

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemExploreJoinedBinding
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import co.meldalix.android.utils.common.media.DlGlide

class ExploreJoinedViewHolder(
    lifecycleOwner: LifecycleOwner, adapter: ExploreJoinedAdapter,
    private val binding: ItemExploreJoinedBinding
): ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: ExploreHomeViewModel, item: ExploreHomeClubItem) {
        binding.vm   = vm
        binding.item = item
        // The holder serves as the binding's lifecycle owner, so any observed data in the layout
        // follows the holder's lifecycle and not the screen's.
        binding.lifecycleOwner = this
        DlGlide.loadProfile(binding.profileImageView, item.profileImage.url)
        // Bindings are applied now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

}
