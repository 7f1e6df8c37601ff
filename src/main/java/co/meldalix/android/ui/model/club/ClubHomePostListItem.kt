/*
 * Turns one post's metadata and the club owner into display-ready values for a list row. Each
 * value is computed once, when the Post is built. A preview field that is a Property carries a
 * value to show, and Masked hides that value behind a placeholder. Only the creation-time text
 * waits for a Context.
 */
package co.meldalix.android.ui.model.club

import android.content.Context

import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import co.meldalix.android.utils.common.DateUtil
import co.meldalix.android.utils.common.toNFormatted

sealed class ClubHomePostListItem {
    data class Post(
        val post: ClubPostMeta,
        val clubOwner: ClubMember?,
    ): ClubHomePostListItem() {
        val isSubscriptionPost = post.isSubscriptionPost
        val author = post.author
        val title = post.title
        /**
         * Masked previews give an empty string, so content is never null; the two flags below
         * decide which view is shown.
         */
        val content = when (val previewText = post.previewText) {
            is ClubPostProperty.Property -> previewText.value
            is ClubPostProperty.Masked -> ""
        }
        val isContentVisible = post.previewText is ClubPostProperty.Property
        val isMaskedContentVisible = post.previewText is ClubPostProperty.Masked
        val isSubscriptionChipVisible = post.isSubscriptionPost
        val isNoticeChipVisible = post.isNotice
        /**
         * A null preview image hides the whole image area; otherwise it is a Property or Masked,
         * so exactly one of the next two flags is true.
         */
        val isPreviewImageLayoutVisible = post.previewImage != null
        val isPreviewImageVisible = post.previewImage is ClubPostProperty.Property
        /**
         * The safe cast yields null for Masked or absent images, so no URL is given.
         */
        val previewImageUrl = (post.previewImage as? ClubPostProperty.Property<Image>)?.value?.url
        val isMaskedPreviewImageVisible = post.previewImage is ClubPostProperty.Masked
        val isLiked = post.isLiked
        val likeCountText = post.likeCount.toNFormatted()
        val commentCountText = post.commentCount.toNFormatted()
        val clubOwnerProfileUrl = clubOwner?.profileImage?.url
        // The owner's "liked" badge needs the owner's profile image to be shown
        val isOwnerLikedVisible = clubOwnerProfileUrl != null && post.isOwnerLiked

        /**
         * Built on demand because the relative time needs a Context and is measured from the
         * current time.
         */
        fun buildCreateAtText(context: Context): String {
            return DateUtil.getRelativeTimeFromNowString(context, post.createdAt)
        }
    }
}
