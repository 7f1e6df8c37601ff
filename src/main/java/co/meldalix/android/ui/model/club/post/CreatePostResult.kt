/*
 * Reports the outcome of creating a post: Success gives the new post's id, and Failed gives an
 * optional description that defaults to null.
 */
package co.meldalix.android.ui.model.club.post

sealed class CreatePostResult {

    data class Success(
        val postId: String
    ) : CreatePostResult()

    data class Failed(
        val description: String? = null
    ) : CreatePostResult()
}
