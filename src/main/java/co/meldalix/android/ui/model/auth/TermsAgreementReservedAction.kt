/*
 * Follow-up actions after the terms dialog: two email navigations and two Google sign-in steps,
 * one carrying a launch Intent, one an ID token.
 */
package co.meldalix.android.ui.model.auth

import android.content.Intent

sealed class TermsAgreementReservedAction {
    object GoToEmailLogin : TermsAgreementReservedAction()

    object GoToEmailSignUp : TermsAgreementReservedAction()

    data class LaunchGoogleSignIn(
        val intent: Intent,
    ) : TermsAgreementReservedAction()

    data class GoogleSignUp(
        val idToken: String,
    ) : TermsAgreementReservedAction()
}
