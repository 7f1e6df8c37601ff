/*
 * Outcome of the board-select dialog: a chosen item, or cancellation with no item.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

sealed class EditorHomeBoardSelectDialogResult {
    data class Selected(
        val item: EditorHomeBoardSelectDialogItem,
    ) : EditorHomeBoardSelectDialogResult()

    object Cancelled : EditorHomeBoardSelectDialogResult()
}
