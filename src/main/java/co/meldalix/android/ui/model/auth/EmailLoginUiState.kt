/*
 * Holds the email login screen's inputs and flags as an immutable value and recomputes the button,
 * icon and text area states from them on every read.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.R
import co.meldalix.android.ui.component.DlTextArea

data class EmailLoginUiState(
  val emailInput: String = "",
  val passwordInput: String = "",

  val isPasswordHidden: Boolean = true,

  val inputErrorText: String? = null,

  val isLoginOnProgress: Boolean = false,

  val isLoggedIn: Boolean = false,
) {
  val isEmailInputClearButtonVisible: Boolean
    get() = emailInput.isNotBlank()
  /**
   * Hidden text gets the show-text icon, so the icon offers the opposite of the current state.
   */
  val togglePasswordVisibilityButtonIcon: Int
    get() = if (isPasswordHidden) R.drawable.ic_showtext
    else R.drawable.ic_hidetext
  /**
   * Example: both fields non-blank but a login in progress gives false, so a second submit is
   * blocked until the flag clears.
   */
  val isLoginButtonEnabled: Boolean
    get() = emailInput.isNotBlank() && passwordInput.isNotBlank() && !isLoginOnProgress && !isLoggedIn

  // DlTextArea's state for email input
  val emailTextAreaState: DlTextArea.TextAreaState
    get() =
      if (inputErrorText != null) DlTextArea.TextAreaState.ERROR
      else DlTextArea.TextAreaState.ENABLED
  // DlTextArea's state for password input
  val passwordTextAreaState: DlTextArea.TextAreaState
    get() =
      if (inputErrorText != null) DlTextArea.TextAreaState.ERROR
      else DlTextArea.TextAreaState.ENABLED
}
