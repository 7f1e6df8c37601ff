/*
 * Binds one comment row in a club post's detail list. It hands the view model and comment to the
 * data-binding layout, loads or clears the three optional images, and sends taps on links in the
 * comment text to the view model's openLink. URL styling is set once per holder, while bind runs
 * for every item shown.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemPostDetailCommentListBinding
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.urlFilterTextView.WebUrlPattern

class ClubPostDetailCommentViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailCommentListAdapter,
    private val binding: ItemPostDetailCommentListBinding
) : ClubPostDetailCommentBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubPostDetailCommentVH"
    }

    /**
     * Link colour and the web URL pattern do not depend on the item, so they are applied once here
     * rather than on every bind.
     */
    init {
        binding.run {
            commentContent.run {
                setUrlTextColor(context.getColor(R.color.primary_light))
                setUrlPatterns(listOf(WebUrlPattern()))
            }
        }
    }

    /**
     * The base holder is released first, then the comment text view releases its own state.
     */
    override fun onRelease() {
        super.onRelease()
        binding.commentContent.release()
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailCommentListItem.Comment) {
        binding.run {
            this.vm = vm
            this.item = item
            // The holder itself becomes the binding's lifecycle owner, so LiveData observed by the
            // layout follows this holder.
            lifecycleOwner = this@ClubPostDetailCommentViewHolder
            // Each optional image is either loaded or cleared, so a holder rebound to another
            // comment shows nothing left over from the earlier one.
            item.clubOwnerProfileUrl?.let {
                DlGlide.loadProfile(binding.clubOwnerProfile, it)
            } ?: run {
                DlGlide.clearImageView(binding.clubOwnerProfile)
            }
            item.media?.let {
                DlGlide.loadCommentImage(binding.mediaImageView, it)
            } ?: run {
                DlGlide.clearImageView(binding.mediaImageView)
            }
            item.sticker?.let {
                DlGlide.loadCommentSticker(binding.stickerImageView, it)
            } ?: run {
                DlGlide.clearImageView(binding.stickerImageView)
            }
            commentContent.setEventListener({
                // it: Uri
                vm.openLink(it.toString())
            })
            // Applies the new variables at once instead of on the next frame, so the row is laid
            // out with this item's content.
            executePendingBindings()
        }
    }
}
