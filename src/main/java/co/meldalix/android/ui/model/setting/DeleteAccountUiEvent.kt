/*
 * One-shot actions for account deletion: show the confirm dialog, or leave.
 */
package co.meldalix.android.ui.model.setting

sealed class DeleteAccountUiEvent {

    object ShowDeleteAccountConfigDialog: DeleteAccountUiEvent()

    object Quit: DeleteAccountUiEvent()
}
