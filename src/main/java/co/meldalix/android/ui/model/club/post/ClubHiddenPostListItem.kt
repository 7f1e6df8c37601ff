/*
 * Turns a hidden club post's metadata into display values for a list row, all computed once at
 * construction from the post and an optional club owner. Masked fields are replaced rather than
 * shown, and the like and comment counts are pre-formatted with toNFormatted.
 */
package co.meldalix.android.ui.model.club.post

import android.content.Context
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.DateUtil
import co.meldalix.android.utils.common.toNFormatted

sealed class ClubHiddenPostListItem {

    data class Post(
        val post: ClubPostMeta,
        val clubOwner: ClubMember?
    ) : ClubHiddenPostListItem() {

        val author = post.author
        val title = post.title
        /**
         * A masked preview yields an empty string instead of its value.
         */
        val content = when (val content = post.previewText) {
            is ClubPostProperty.Masked -> ""
            is ClubPostProperty.Property -> content.value
        }
        val isSubscriptionChipVisible = post.isSubscriptionPost
        val isNoticeChipVisible = post.isNotice

        fun buildCreateAtText(context: Context): String =
            DateUtil.getRelativeTimeFromNowString(context, post.createdAt)

        val isPreviewImageLayoutVisible = post.previewImage is ClubPostProperty.Property
        /**
         * Both a masked image and a missing (null) one give a null URL, which agrees with
         * isPreviewImageLayoutVisible being true only for a Property.
         */
        val previewImageUrl = when (val image = post.previewImage) {
            is ClubPostProperty.Masked, null -> null
            is ClubPostProperty.Property -> image.value.url
        }
        val isLiked = post.isLiked
        val likeCountText = post.likeCount.toNFormatted()
        val commentCountText = post.commentCount.toNFormatted()
        val clubOwnerProfileUrl = clubOwner?.profileImage?.url
        /**
         * The owner-liked mark needs both the post's owner-liked flag and an owner profile image
         * URL, so with no owner or no image it stays hidden.
         */
        val isOwnerLikedVisible = clubOwnerProfileUrl != null && post.isOwnerLiked
    }
}
