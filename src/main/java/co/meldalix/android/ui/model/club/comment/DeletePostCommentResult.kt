package co.meldalix.android.ui.model.club.comment

/**
 * Result of `deletePostComment` request.
 */
sealed class DeletePostCommentResult {
    /**
     * The request was a success.
     */
    data class Succeeded(
        val comment: ClubPostComment
    ) : DeletePostCommentResult()

    /**
     * The request was a failure.
     */
    data class Failed(
        val description: String? = null
    ) : DeletePostCommentResult()
}
