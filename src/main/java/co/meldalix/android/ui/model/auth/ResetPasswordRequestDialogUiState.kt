/*
 * Immutable dialog state whose derived values are built from the email input, two error texts and
 * the progress flag, so each change needs a new instance.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

data class ResetPasswordRequestDialogUiState(
    override val event: ResetPasswordRequestDialogEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,

    val emailInput: String = "",
    val emailInputErrorText: String? = null,
    val requestErrorText: String? = null,
    val isRequestOnProgress: Boolean = false

) : DefaultUiStateBase<ResetPasswordRequestDialogEvent>(event, messageEvent) {

    /**
     * The input error wins: if both texts are set, only the email error is shown.
     */
    val errorText: String? = emailInputErrorText ?: requestErrorText

    val isErrorTextVisible: Boolean = (emailInputErrorText ?: requestErrorText) != null

    /**
     * Input made only of spaces, or a request in progress, keeps the button disabled.
     */
    val isRequestButtonEnabled: Boolean =
        emailInput.isNotBlank()
            && !isRequestOnProgress

    val isRequestButtonLoading: Boolean = isRequestOnProgress

    /**
     * Only an input error marks the field as errored; a request error leaves it enabled.
     */
    val emailTextAreaState: DlTextArea.TextAreaState get() =
        if (emailInputErrorText != null) DlTextArea.TextAreaState.ERROR
        else DlTextArea.TextAreaState.ENABLED
}
