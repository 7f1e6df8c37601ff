package co.meldalix.android.ui.model.club.comment

/**
 * Result of `createPostComment` request.
 */
sealed class CreatePostCommentResult {

    /**
     * The request was a success.
     */
    data class Succeeded(
        val comment: ClubPostComment.Comment
    ) : CreatePostCommentResult()

    /**
     * The request was a failure.
     */
    data class Failed(
        val description: String? = null
    ) : CreatePostCommentResult()
}
