/*
 * Closed set of one-off email sign-up events: show an account-link confirm dialog, open a URL in a
 * custom tab, or quit.
 */
package co.meldalix.android.ui.model.auth

sealed class EmailSignUpUiStateEvent {
    data class ShowAccountLinkConfirmDialog(val data: AccountLinkConfirmDialogData) : EmailSignUpUiStateEvent()
    data class OpenCustomTab(val url: String) : EmailSignUpUiStateEvent()
    object Quit : EmailSignUpUiStateEvent()
}
