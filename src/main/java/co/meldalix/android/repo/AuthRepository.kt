/*
 * Declares the authentication operations: email and Google sign-in and sign-up, email verification
 * codes, password reset, account linking, logout, and the last-used provider record. Each
 * suspending call returns a dedicated result type for its outcome. The verifyId taken by the
 * verify, sign-up and link calls means a caller keeps that value across the steps of the email
 * flow. Sign-up and linking also require a TermsAgreement.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.Token
import co.meldalix.android.ui.model.auth.AccountProvider
import co.meldalix.android.ui.model.auth.EmailAccountLinkConfirmResult
import co.meldalix.android.ui.model.auth.EmailLoginResult
import co.meldalix.android.ui.model.auth.EmailSignUpResult
import co.meldalix.android.ui.model.auth.GetLastAuthedHistoryResult
import co.meldalix.android.ui.model.auth.GoogleSignInResult
import co.meldalix.android.ui.model.auth.GoogleSignUpResult
import co.meldalix.android.ui.model.auth.LinkableAccount
import co.meldalix.android.ui.model.auth.LogoutResult
import co.meldalix.android.ui.model.auth.RequestEmailVerificationCodeResult
import co.meldalix.android.ui.model.auth.RequestResetPasswordEmailResult
import co.meldalix.android.ui.model.auth.TermsAgreement
import co.meldalix.android.ui.model.auth.VerifyEmailVerificationCodeResult
import co.meldalix.android.ui.model.notification.FcmToken

interface AuthRepository {
  suspend fun getLastAuthedHistory(): GetLastAuthedHistoryResult

  /**
   * Records which provider the given uid last authenticated with. This is the counterpart of
   * getLastAuthedHistory.
   */
  suspend fun setLastAuthedProvider(uid: String, accountProvider: AccountProvider)

  suspend fun loginByEmail(email: String, password: String): EmailLoginResult

  suspend fun requestResetPasswordEmail(email: String): RequestResetPasswordEmailResult

  suspend fun sendEmailVerificationCode(email: String): RequestEmailVerificationCodeResult

  suspend fun verifyEmailVerificationCode(
    email: String,
    verifyId: String,
    code: String
  ): VerifyEmailVerificationCodeResult

  suspend fun signUpByEmail(
    email: String,
    verifyId: String,
    password: String,
    termsAgreement: TermsAgreement
  ): EmailSignUpResult

  suspend fun signInByGoggleIfUserExist(idToken: String): GoogleSignInResult

  suspend fun signUpByGoogle(idToken: String, termsAgreement: TermsAgreement): GoogleSignUpResult

  /**
   * Takes the same email, verifyId, password and terms as signUpByEmail, plus the accounts to
   * link.
   */
  suspend fun confirmEmailAccountLink(
    email: String,
    verifyId: String,
    password: String,
    termsAgreement: TermsAgreement,
    linkAccounts: List<LinkableAccount>
  ): EmailAccountLinkConfirmResult

  /**
   * fcmToken is nullable, so logout can be called when no push token is held.
   */
  suspend fun logout(token: Token, fcmToken: FcmToken?): LogoutResult
}
