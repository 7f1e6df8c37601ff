package co.meldalix.android.ui.model.club.comment

/**
 * Result of `updatePostComment` request.
 */
sealed class UpdatePostCommentResult {
    /**
     * The request was a success.
     */
    data class Succeeded(
        val comment: ClubPostComment
    ) : UpdatePostCommentResult()

    /**
     * The request was a failure.
     */
    data class Failed(
        val description: String? = null
    ) : UpdatePostCommentResult()
}
