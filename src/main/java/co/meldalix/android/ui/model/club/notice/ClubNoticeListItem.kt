/*
 * Wraps one post's metadata and the optional club owner, and derives the text, visibility flags
 * and image URLs for one notice list row. All values except the created-at text are computed once,
 * when the item is built.
 */
package co.meldalix.android.ui.model.club.notice

import android.content.Context
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import co.meldalix.android.utils.common.DateUtil
import co.meldalix.android.utils.common.toNFormatted

sealed class ClubNoticeListItem {
    data class Post(
            val post: ClubPostMeta,
            val clubOwner: ClubMember?,
    ) : ClubNoticeListItem() {
        val author = post.author
        val title = post.title
        /**
         * A masked preview gives an empty string, not null, so the row shows no preview text.
         */
        val content: String = when (val previewText = post.previewText) {
            is ClubPostProperty.Property -> previewText.value
            is ClubPostProperty.Masked -> ""
        }

        /**
         * Computed again on each call, so the relative time reflects when it is called, not when
         * the item was built.
         */
        fun buildCreateAtText(context: Context) = DateUtil.getRelativeTimeFromNowString(context, post.createdAt)

        val isSubscriptionChipVisible = post.isSubscriptionPost
        val isNoticeChipVisible = post.isNotice

        val isPreviewImageLayoutVisible = post.previewImage is ClubPostProperty.Property
        val previewImageUrl = (post.previewImage as? ClubPostProperty.Property)?.value?.url

        val isLiked = post.isLiked
        val likeCountText = post.likeCount.toNFormatted()
        val commentCountText = post.commentCount.toNFormatted()

        val clubOwnerProfileUrl = clubOwner?.profileImage?.url
        /**
         * Shown only when the owner has a profile image URL and liked the post; a null owner hides
         * it.
         */
        val isOwnerLikedVisible = clubOwnerProfileUrl != null && post.isOwnerLiked
    }
}
