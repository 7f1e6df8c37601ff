/*
 * Derives the delete-account screen's field and button state from raw input and progress flags,
 * once per copy.
 */
package co.meldalix.android.ui.model.setting

import co.meldalix.android.ui.component.DlTextArea

data class DeleteAccountUiState (
    val feedbackInput: String = "",
    private val isAccountDeletable: Boolean? = null,
    private val isInitializeOnProgress: Boolean = false,
    private val isDeleteAccountOnProgress: Boolean = false,
) {

    private val isLoading: Boolean = isInitializeOnProgress || isDeleteAccountOnProgress

    val feedbackTextAreaState: DlTextArea.TextAreaState = if (isLoading) {
        DlTextArea.TextAreaState.DISABLED
    } else {
        DlTextArea.TextAreaState.ENABLED
    }

    private val isFeedbackInputValid: Boolean = feedbackInput.trim().isNotBlank()

    /**
     * Submit needs non-blank feedback and a deletable flag that is exactly true; null counts as
     * false, and any progress disables it.
     */
    val isSubmitButtonEnabled: Boolean =
        !isLoading && isAccountDeletable == true && isFeedbackInputValid



    val isSubmitButtonLoading: Boolean = isDeleteAccountOnProgress

}
