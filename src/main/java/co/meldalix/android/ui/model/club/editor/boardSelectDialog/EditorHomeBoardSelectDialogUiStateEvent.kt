/*
 * The single event that closes the board-select dialog, carrying its selected or cancelled result.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

sealed class EditorHomeBoardSelectDialogUiStateEvent {
    data class Dismiss(
        val result: EditorHomeBoardSelectDialogResult,
    ) : EditorHomeBoardSelectDialogUiStateEvent()
}
