/*
 * Lists the states a post submission task can hold: initial, media processed, uploaded, submitted
 * with a post id, or failed.
 */
package co.meldalix.android.ui.model.club.post

sealed class PostSubmitTaskState {
    object Init : PostSubmitTaskState()

    data class Processed(
        val processedMediaList: List<PostSubmitProcessedMedia>
    ) : PostSubmitTaskState()

    object Uploaded : PostSubmitTaskState()

    data class Submitted(
        val postId: String
    ) : PostSubmitTaskState()

    data class Failed(
        val description: String? = null
    ) : PostSubmitTaskState()
}
