/*
 * Draws one notice post row. bind puts the view model and the item into the data-binding layout,
 * loads or clears the preview image and the club owner's profile image, then applies the pending
 * bindings. The holder itself is the binding's lifecycle owner, so observed values in the layout
 * follow this row's lifecycle from ListGroupViewHolder.
 */
package co.meldalix.android.ui.club.notice

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemClubNoticePostListBinding
import co.meldalix.android.ui.model.club.notice.ClubNoticeListItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 클럽 공지 게시물 목록 뷰홀더
 */
class ClubNoticeListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubNoticeListAdapter,
    private val binding: ItemClubNoticePostListBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {
    companion object {
        private const val TAG = "ClubNoticeListVH"
    }

    /**
     * 92dp is converted to pixels once per holder. For example, at density 3 this gives 276 px.
     * Glide's single-argument override uses it for both width and height.
     */
    private val previewImageSize = DimensionUtil.dpToPx(92f).toInt()

    fun bind(vm: ClubNoticeListViewModel, item: ClubNoticeListItem.Post) {
        binding.apply {
            this.vm = vm
            this.item = item
            // Uses the row's own lifecycle, not the screen's, so observers in the layout are tied
            // to this holder.
            this.lifecycleOwner = this@ClubNoticeListViewHolder

            val previewImageUrl = item.previewImageUrl
            // Holders are recycled, so both branches matter. Loading into the view replaces the
            // request it held before. A null URL is passed to DlGlide.clearImageView rather than
            // leaving the earlier post's image in place.
            if (previewImageUrl != null) {
                Glide.with(previewImageView)
                    .load(previewImageUrl)
                    .override(previewImageSize)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(previewImageView)
            } else {
                DlGlide.clearImageView(previewImageView)
            }

            val clubOwnerProfileUrl = item.clubOwnerProfileUrl
            if (clubOwnerProfileUrl != null) {
                DlGlide.loadProfile(clubOwnerProfile, clubOwnerProfileUrl)
            } else {
                DlGlide.clearImageView(clubOwnerProfile)
            }
            // Applies the new values now, not on the next frame, so a recycled row is laid out
            // with this item's content.
            executePendingBindings()
        }
    }
}
