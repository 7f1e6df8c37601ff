/*
 * Reports loading editor home data as either the data or a failure with an optional description.
 */
package co.meldalix.android.ui.model.club.editor

sealed class GetEditorHomeDataResult {
    data class Succeeded(
        val data: EditorHomeData,
    ) : GetEditorHomeDataResult()

    data class Failed(
        val description: String? = null,
    ) : GetEditorHomeDataResult()
}
