/*
 * Gives Compose previews one two-item list for the editor's board select dialog, with the Default
 * board selected and Subscription not selected.
 */
package co.meldalix.android.mock

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogItem

class EditorHomeBoardSelectDialogItemsProvider: PreviewParameterProvider<List<EditorHomeBoardSelectDialogItem>> {
    /**
     * Default is built with a constructor call taking no arguments, while Subscription is
     * referenced without one.
     */
    override val values = sequenceOf(
        listOf(
            EditorHomeBoardSelectDialogItem(
                board = EditingDataTargetBoard.Default(),
                isSelected = true,
            ),
            EditorHomeBoardSelectDialogItem(
                board = EditingDataTargetBoard.Subscription,
                isSelected = false,
            ),
        )
    )
}
