/*
 * Pairs a confirm-button title with a reserved terms-agreement action.
 */
package co.meldalix.android.ui.model.auth

data class ShowTermsAgreementData(
    val confirmButtonTitle: String,
    val reservedAction: TermsAgreementReservedAction,
)
