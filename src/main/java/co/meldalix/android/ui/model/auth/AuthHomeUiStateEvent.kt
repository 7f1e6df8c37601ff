/*
 * A sealed set of four events for the auth home screen: show the terms dialog, open email login,
 * open email sign-up (optionally prefilled), or launch the carried sign-in Intent.
 */
package co.meldalix.android.ui.model.auth

import android.content.Intent

sealed class AuthHomeUiStateEvent {
  data class ShowTermsAgreementDialog(val data: ShowTermsAgreementData) : AuthHomeUiStateEvent()

  object GoToEmailLogin : AuthHomeUiStateEvent()

  data class GoToEmailSignUp(val givenInputs: EmailSignUpGivenInputs? = null) :
    AuthHomeUiStateEvent()

  data class LaunchGoogleSignIn(val intent: Intent) : AuthHomeUiStateEvent()
}
