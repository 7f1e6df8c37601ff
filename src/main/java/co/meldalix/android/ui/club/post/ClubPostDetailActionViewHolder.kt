/*
 * Renders the single post action row: bind exposes the view model and item to the data-bound
 * layout, shows or clears the club owner's profile image, then flushes the bindings.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailPostActionBinding
import co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import co.meldalix.android.utils.common.media.DlGlide

class ClubPostDetailActionViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailActionAdapter,
    private val binding: ItemPostDetailPostActionBinding
): ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailActionItem) {
        binding.vm = vm
        binding.item = item
        // The holder itself serves as the layout's lifecycle owner.
        binding.lifecycleOwner = this

        if (item.clubOwnerProfileUrl != null) {
            DlGlide.loadProfile(binding.clubOwnerProfile, item.clubOwnerProfileUrl)
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the previous
            // item's image.
            DlGlide.clearImageView(binding.clubOwnerProfile)
        }

        binding.executePendingBindings()
    }
}
