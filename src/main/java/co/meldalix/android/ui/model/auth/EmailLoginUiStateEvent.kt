/*
 * Lists one-off actions for the email login screen, each a singleton with no payload.
 */
package co.meldalix.android.ui.model.auth

sealed class EmailLoginUiStateEvent {
  object ShowWrongProviderDialog : EmailLoginUiStateEvent()
  object QuitToAuthHome : EmailLoginUiStateEvent()
  object Quit : EmailLoginUiStateEvent()
  object GoToFindPassword : EmailLoginUiStateEvent()
}
