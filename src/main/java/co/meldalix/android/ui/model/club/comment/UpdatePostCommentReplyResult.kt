package co.meldalix.android.ui.model.club.comment

/**
 * Result of `updatePostCommentReply` request.
 */
sealed class UpdatePostCommentReplyResult {

    /**
     * The request was a success.
     */
    data class Succeeded(
        val reply: ClubPostComment.Reply
    ) : UpdatePostCommentReplyResult()

    /**
     * The request was a failure.
     */
    data class Failed(
        val description: String? = null
    ) : UpdatePostCommentReplyResult()
}
