/*
 * Describes a post submission task, either creating a post in a club or updating an existing post,
 * along with its current state.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.club.editor.EditingData

sealed class PostSubmitTask {
    abstract val state: PostSubmitTaskState

    data class Create(
        val clubId: String,
        val data: EditingData,
        override val state: PostSubmitTaskState
    ) : PostSubmitTask()

    data class Update(
        val postId: String,
        val data: EditingData,
        override val state: PostSubmitTaskState
    ) : PostSubmitTask()
}
