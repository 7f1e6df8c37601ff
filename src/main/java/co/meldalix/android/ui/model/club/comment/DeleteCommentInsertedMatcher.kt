/*
 * Predicate that matches an inserted item with the target comment's id, but only when the target
 * has no replies.
 */
package co.meldalix.android.ui.model.club.comment

internal class DeleteCommentInsertedMatcher(
    private val targetComment: ClubPostComment.Comment,
) : (ClubPostCommentListItem.Comment) -> Boolean {
    override fun invoke(it: ClubPostCommentListItem.Comment): Boolean {
        return targetComment.id == it.id && targetComment.replies.isEmpty()
    }
}
