package co.meldalix.android.ui.model.club.comment

/**
 * Result of `createPostCommentReply` request.
 */
sealed class CreatePostCommentReplyResult {

    /**
     * The request was a success.
     */
    data class Succeeded(
        val reply: ClubPostComment.Reply
    ) : CreatePostCommentReplyResult()

    /**
     * The request was a failure.
     */
    data class Failed(
        val description: String? = null
    ) : CreatePostCommentReplyResult()
}
