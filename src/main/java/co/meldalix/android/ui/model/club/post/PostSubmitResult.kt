/*
 * Models a post submission outcome, with each case keeping the submitted EditingData.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.club.editor.EditingData

sealed class PostSubmitResult {
    abstract val data: EditingData

    data class Succeeded(
        override val data: EditingData,
        val postId: String
    ) : PostSubmitResult()

    data class Failed(
        override val data: EditingData,
        val description: String? = null
    ) : PostSubmitResult()
}
