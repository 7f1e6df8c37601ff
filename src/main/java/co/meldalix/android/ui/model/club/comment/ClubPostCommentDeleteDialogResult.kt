/*
 * Outcome of the delete-comment dialog: the deleted comment's id, or cancellation.
 */
package co.meldalix.android.ui.model.club.comment

sealed class ClubPostCommentDeleteDialogResult {

    data class CommentDeleted(
        val commentId: String,
    ) : ClubPostCommentDeleteDialogResult()

    object Cancelled : ClubPostCommentDeleteDialogResult()
}
