/*
 * Models each row of a club post's comment list as a sealed type: top-level comments, replies,
 * load-previous and load-next rows, and a single empty-state row. Comment and Reply compute every
 * display value once, at construction, from the domain comment, the viewing user and the optional
 * club owner. When any input changes, a new instance has to be built. Data-class equality covers
 * only the constructor properties, so two rows holding equal inputs compare equal.
 */
package co.meldalix.android.ui.model.club.comment

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.DateUtil
import co.meldalix.android.utils.common.toNFormatted

sealed class ClubPostDetailCommentListItem {
    data class Comment(
        val comment: ClubPostComment.Comment,
        private val me: Me,
        private val clubOwner: ClubMember?
    ) : ClubPostDetailCommentListItem() {
        val author = comment.author
        /**
         * Compares the viewer's uid with the author's uid, which decides whether the option button
         * is offered.
         */
        private val isAuthor = me.uid == author.uid

        // Content view item
        val content = comment.content
        /**
         * Deleted comments get the gray_600 text color and all others get gray_400.
         */
        val contentTextColorRes = when {
            comment.isDeleted -> R.color.gray_600
            else -> R.color.gray_400
        }

        // Media image view item
        val media = comment.media
        val isMediaImageViewVisible = media != null
        /**
         * Builds a width:height ratio string, so media sized 1080 by 720 gives "1080:720"; it is
         * null when there is no media.
         */
        val mediaDimensionRatio = media?.run { "${size.width}:${size.height}" }

        // Sticker image view item
        val sticker = comment.sticker
        val isStickerImageViewVisible = sticker != null

        // Action layout
        val isLiked = comment.isLiked
        val likeCountText = comment.likeCount.toNFormatted(true)

        // Owner like view item
        val clubOwnerProfileUrl = clubOwner?.profileImage?.url
        /**
         * A deleted comment hides its header, and the action layout below does the same.
         */
        val isHeaderLayoutVisible = when {
            comment.isDeleted -> false
            else -> true
        }
        val isActionLayoutVisible = when {
            comment.isDeleted -> false
            else -> true
        }
        /**
         * Because this depends on the header being visible, the author of a deleted comment does
         * not see the option button either.
         */
        val isOptionButtonVisible = isHeaderLayoutVisible && isAuthor
        /**
         * The owner-liked badge needs both a club owner with a profile image URL and the owner's
         * like, so a liked comment still shows no badge when the owner or the image is missing.
         */
        val isOwnerLikedVisible = clubOwnerProfileUrl != null && comment.isOwnerLiked

        /**
         * Takes a Context, so the relative time is produced when the row is bound rather than
         * stored on the item.
         */
        fun buildCreateAtText(context: Context): String {
            return DateUtil.getRelativeTimeFromNowString(context, comment.createdAt)
        }
    }

    data class Reply(
        val reply: ClubPostComment.Reply,
        private val me: Me,
        private val clubOwner: ClubMember?,
        val isFirstReply: Boolean
    ) : ClubPostDetailCommentListItem() {
        val author = reply.author
        private val isAuthor = me.uid == author.uid
        /**
         * Replies have no deleted check, so the option button depends on authorship alone.
         */
        val isOptionButtonVisible = isAuthor

        // Media image view item
        val media = reply.media
        val isMediaImageViewVisible = media != null
        val mediaDimensionRatio = media?.run { "${size.width}:${size.height}" }

        // Sticker image view item
        val sticker = reply.sticker
        val isStickerImageViewVisible = sticker != null

        // Action layout
        val isLiked = reply.isLiked
        val likeCountText = reply.likeCount.toNFormatted(true)

        // Owner like view item
        val clubOwnerProfileUrl = clubOwner?.profileImage?.url
        val isOwnerLikedVisible = clubOwnerProfileUrl != null && reply.isOwnerLiked
        /**
         * Only the first reply in a group gets the filled divider.
         */
        val isDividerFilled = isFirstReply

        fun buildCreateAtText(context: Context): String {
            return DateUtil.getRelativeTimeFromNowString(context, reply.createdAt)
        }
    }

    data class LoadPrev(
        val state: VlumCommentListLoadItemState,
        val isLoadOnScrollEnabled: Boolean
    ) : ClubPostDetailCommentListItem() {
        val isLoadingLayoutVisible = state is VlumCommentListLoadItemState.Loading
        /**
         * && binds tighter than ||, so the button shows when idle with scroll loading off, or
         * whenever loading failed; idle with scroll loading on keeps it hidden.
         */
        val isLoadMoreButtonVisible = state is VlumCommentListLoadItemState.Idle && isLoadOnScrollEnabled.not() ||
                state is VlumCommentListLoadItemState.Failed
    }

    data class LoadNext(
        val state: VlumCommentListLoadItemState,
        val isLoadOnScrollEnabled: Boolean
    ) : ClubPostDetailCommentListItem() {
        val isLoadingLayoutVisible = state is VlumCommentListLoadItemState.Loading
        /**
         * Same rule as LoadPrev: a failed state shows the button even when scroll loading is
         * enabled.
         */
        val isLoadMoreButtonVisible = state is VlumCommentListLoadItemState.Idle && isLoadOnScrollEnabled.not() ||
                state is VlumCommentListLoadItemState.Failed
    }

    /**
     * Singleton row with no data, used as the empty-list row.
     */
    object Empty : ClubPostDetailCommentListItem()
}
