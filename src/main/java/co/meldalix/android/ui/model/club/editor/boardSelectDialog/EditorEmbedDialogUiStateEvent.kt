/*
 * Events the embed dialog state emits: clearing the input or quitting.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

sealed class EditorEmbedDialogUiStateEvent {
    object ClearInput: EditorEmbedDialogUiStateEvent()
    object Quit: EditorEmbedDialogUiStateEvent()
}
