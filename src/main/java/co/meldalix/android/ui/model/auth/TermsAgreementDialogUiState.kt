/*
 * Checkbox state for the terms dialog; the two derived flags are body properties, so copy
 * recomputes them and equals ignores them.
 */
package co.meldalix.android.ui.model.auth

data class TermsAgreementDialogUiState(
    val result: TermsAgreementDialogResult? = null,
    val isTermsChecked: Boolean = false,
    val isPrivacyChecked: Boolean = false,
    val isMarketingChecked: Boolean = false,
) {
    val isAllChecked = isTermsChecked && isPrivacyChecked && isMarketingChecked
    /**
     * Marketing consent is optional for confirming.
     */
    val isConfirmButtonEnabled = isTermsChecked && isPrivacyChecked
}
