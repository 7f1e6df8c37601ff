/*
 * Exposes the dialog data's item list to the board-select dialog screen.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

data class EditorHomeBoardSelectDialogUiState(
    private val data: EditorHomeBoardSelectDialogData,
) {
    val items = data.items
}
