/*
 * Dialog outcome: confirmation carrying the chosen agreement, or cancellation with no data.
 */
package co.meldalix.android.ui.model.auth

sealed class TermsAgreementDialogResult {
    data class Confirmed(val agreement: TermsAgreement) : TermsAgreementDialogResult()
    object Cancelled : TermsAgreementDialogResult()
}
