/*
 * Row types for a comment list: loader rows at either end, a comment row keyed by its comment's
 * id, and an empty placeholder.
 */
package co.meldalix.android.ui.model.club.comment

import org.threeten.bp.Instant

sealed class ClubPostCommentListItem {

    data class LoadPrev(
        val state: VlumCommentListLoadItemState,
        val isLoadOnScrollEnabled: Boolean,
    ) : ClubPostCommentListItem()

    data class LoadNext(
        val state: VlumCommentListLoadItemState,
        val isLoadOnScrollEnabled: Boolean,
    ) : ClubPostCommentListItem()

    data class Comment(
        val comment: ClubPostComment.Comment,
    ) : ClubPostCommentListItem() {

        val id: String
            get() = comment.id

        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy ignore
         * it.
         */
        var delimitedCreatedAt: Instant? = null
    }

    object Empty : ClubPostCommentListItem()
}
