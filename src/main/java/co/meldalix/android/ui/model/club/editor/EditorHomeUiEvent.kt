/*
 * One-time commands the editor screen carries out: showing dialogs, opening a link, an embed
 * dialog or the app settings, moving on after a post is submitted, or leaving the editor.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogData
import co.meldalix.android.ui.model.club.editor.embedDialog.EmbedDialogData

/**
 * Each command is either an object with no data or a data class carrying its payload.
 */
sealed class EditorHomeUiEvent {
    data class ShowBoardSelectDialog(val data: EditorHomeBoardSelectDialogData) : EditorHomeUiEvent()
    object ShowMediaAddOptionsDialog : EditorHomeUiEvent()
    object ShowQuitConfirmDialog : EditorHomeUiEvent()
    /**
     * Carries the id of the submitted post to the result screen.
     */
    data class GoToPostSubmitResult(val postId: String) : EditorHomeUiEvent()
    data class OpenLink(val url: String) : EditorHomeUiEvent()
    data class OpenEmbedDialog(val data: EmbedDialogData) : EditorHomeUiEvent()
    object OpenApplicationSettings : EditorHomeUiEvent()
    object Quit : EditorHomeUiEvent()
}
