/*
 * Fills one hidden-post row by handing the view model and item to the data binding. It then loads
 * or clears both the preview image and the club owner's profile picture.
 */
package co.meldalix.android.ui.club.hiddenPosts

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemClubHiddenPostListPostBinding
import co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ClubHiddenPostListPostViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubHiddenPostListAdapter,
    private val binding: ItemClubHiddenPostListPostBinding
) : ClubHiddenPostListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubHiddenPostListPostVH"
    }

    /**
     * Computed once per holder from 92 through DimensionUtil.dpToPx and passed to Glide's override
     * as the requested image size.
     */
    private val previewImageSize: Int = DimensionUtil.dpToPx(92f).toInt()

    fun bind(vm: ClubHiddenPostsViewModel, item: ClubHiddenPostListItem.Post) {
        binding.vm = vm
        binding.item = item
        // The holder itself, not the constructor's lifecycleOwner, becomes the binding's lifecycle
        // owner.
        binding.lifecycleOwner = this
        if (item.previewImageUrl != null) {
            Glide.with(binding.previewImageView)
                .load(item.previewImageUrl)
                .override(previewImageSize)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.previewImageView)
        } else {
            // Clearing on a null URL matters because holders are recycled; without it the row
            // would keep the previous post's image.
            DlGlide.clearImageView(binding.previewImageView)
        }

        if (item.clubOwnerProfileUrl != null) {
            DlGlide.loadProfile(binding.clubOwnerProfile, item.clubOwnerProfileUrl)
        } else {
            DlGlide.clearImageView(binding.clubOwnerProfile)
        }
        // Applies the new variables right away so the row shows current data before it is drawn.
        binding.executePendingBindings()
    }
}
