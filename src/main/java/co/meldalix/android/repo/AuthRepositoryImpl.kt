/*
 * Turns each authentication call to the remote API into a screen-facing result type, and keeps one
 * local record of the last signed-in user and provider. Every network method sorts the response
 * into three cases: Success, ApiError carrying a server description, and any other response
 * variant, which becomes a Failed result with no description. The success paths of email sign-up,
 * email login, Google sign-in and Google sign-up call setLastAuthedProvider before returning. A
 * later getLastAuthedHistory call then reads that uid and provider back from the key-value store
 * as JSON. Tokens and user details are built from each response body and are not kept here.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.api.model.EmailAccountLinkConfirmRequest
import co.meldalix.android.data.api.model.EmailLoginRequest
import co.meldalix.android.data.api.model.EmailSignUpRequest
import co.meldalix.android.data.api.model.GoogleSignInRequest
import co.meldalix.android.data.api.model.GoogleSignUpRequest
import co.meldalix.android.data.api.model.LinkableAccountPayload
import co.meldalix.android.data.api.model.LogoutRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.ResetPasswordEmailRequest
import co.meldalix.android.data.api.model.SendEmailVerificationCodeRequest
import co.meldalix.android.data.api.model.SignUpAgreementPayload
import co.meldalix.android.data.api.model.VerifyEmailVerificationCodeRequest
import co.meldalix.android.data.api.model.apiError.ApiErrorName
import co.meldalix.android.data.api.model.apiError.AuthApiErrorPayload
import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.ui.model.Token
import co.meldalix.android.ui.model.auth.AccountProvider
import co.meldalix.android.ui.model.auth.AuthedHistory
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
import co.meldalix.android.ui.model.auth.toAccountProvider
import co.meldalix.android.ui.model.auth.toAuthValidationFailedField
import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class holds no mutable fields of its own; the only state it persists is the
 * lastAuthedHistory row written through keyValueDao.
 */
class AuthRepositoryImpl(
    private val authApi: VlumAuthApi, private val keyValueDao: KeyValueDao
) : AuthRepository {

    companion object {
        private const val TAG = "AuthRepoImpl"
    }

    /**
     * Success yields the server's verifyId, which verifyEmailVerificationCode, signUpByEmail and
     * confirmEmailAccountLink each take back as a parameter.
     */
    override suspend fun sendEmailVerificationCode(email: String) =
        authApi.sendEmailVerificationCode(SendEmailVerificationCodeRequest(email)).let {
            when (it) {
                is NetworkResponse.Success -> RequestEmailVerificationCodeResult.Success(it.body.verifyId)
                is NetworkResponse.ApiError -> RequestEmailVerificationCodeResult.Failed(it.body.desc)
                else -> RequestEmailVerificationCodeResult.Failed()
            }
        }

    override suspend fun verifyEmailVerificationCode(
        email: String, verifyId: String, code: String
    ): VerifyEmailVerificationCodeResult {
        // Success carries no data here; only which response variant came back decides the result.
        authApi.verifyEmailVerificationCode(VerifyEmailVerificationCodeRequest(email, verifyId, code))
            .let {
                return when (it) {
                    is NetworkResponse.Success -> VerifyEmailVerificationCodeResult.Success
                    is NetworkResponse.ApiError -> VerifyEmailVerificationCodeResult.Failed(it.body.desc)
                    else -> VerifyEmailVerificationCodeResult.Failed()
                }
            }
    }

    override suspend fun signUpByEmail(
        email: String, verifyId: String, password: String, termsAgreement: TermsAgreement
    ): EmailSignUpResult {
        // The three terms flags are copied one by one into the agreement payload, and the literal
        // "android" goes in as the first request argument, as in confirmEmailAccountLink.
        val resp = authApi.signUpByEmail(
            EmailSignUpRequest(
                "android",
                email,
                verifyId,
                password,
                SignUpAgreementPayload(
                    termsAgreement.isTermsAgreed,
                    termsAgreement.isPrivacyAgreed,
                    termsAgreement.isMarketingAgreed
                )
            )
        )

        when (resp) {
            is NetworkResponse.Success -> {
                // Mind the local names: token holds the body's user, from which the uid is taken,
                // while me holds the body's token pair that supplies the access and refresh
                // tokens.
                val token = resp.body.user
                val me = resp.body.token
                // The provider is recorded before the result is returned, so the history is
                // already written when the caller sees Success.
                setLastAuthedProvider(token.uid, AccountProvider.EMAIL)

                return EmailSignUpResult.Success(
                    Token(token.uid, me.accessToken, me.refreshToken),
                    resp.body.user.toMe()
                )
            }

            is NetworkResponse.ApiError -> {
                // An ApiError is refined by its parsed payload. A need-account-link error returns
                // the email and the accounts that can be linked, each mapped with
                // toLinkableAccount, together with the server description. A validation error
                // names the rejected field. Any other payload, or null, becomes a plain failure
                // with the description.
                when (val payload = resp.body.parsedPayload) {
                    is AuthApiErrorPayload.NeedAccountLinkError -> {
                        return EmailSignUpResult.NeedAccountLink(
                            payload.email,
                            payload.accounts.map { it.toLinkableAccount() },
                            resp.body.desc
                        )
                    }

                    is AuthApiErrorPayload.ValidationError -> {
                        return EmailSignUpResult.ValidationFailed(
                            payload.field.toAuthValidationFailedField(),
                            resp.body.desc,
                        )
                    }

                    else -> return EmailSignUpResult.Failed(resp.body.desc)
                }
            }

            else -> return EmailSignUpResult.Failed()
        }
    }

    override suspend fun confirmEmailAccountLink(
        email: String,
        verifyId: String,
        password: String,
        termsAgreement: TermsAgreement,
        linkAccounts: List<LinkableAccount>
    ): EmailAccountLinkConfirmResult {
        // Sends the same fields as signUpByEmail plus the accounts to link, each converted with
        // LinkableAccountPayload.fromLinkableAccount; an empty list is sent as an empty list.
        val resp = authApi.confirmEmailAccountLink(
            EmailAccountLinkConfirmRequest(
                "android",
                email,
                verifyId,
                password,
                SignUpAgreementPayload(
                    termsAgreement.isTermsAgreed,
                    termsAgreement.isPrivacyAgreed,
                    termsAgreement.isMarketingAgreed
                ),
                linkAccounts.map { LinkableAccountPayload.fromLinkableAccount(it) }
            )
        )

        // Unlike signUpByEmail, an ApiError here is not inspected for a payload; every server
        // error becomes Failed with its description.
        when (resp) {
            is NetworkResponse.Success -> {
                // Here the names match their contents: token is the body's token pair, and the uid
                // is read from the body's user.
                val token = resp.body.token
                return EmailAccountLinkConfirmResult.Success(
                    Token(resp.body.user.uid, token.accessToken, token.refreshToken),
                    resp.body.user.toMe()
                )
            }

            is NetworkResponse.ApiError -> {
                return EmailAccountLinkConfirmResult.Failed(resp.body.desc)
            }

            else -> return EmailAccountLinkConfirmResult.Failed()
        }
    }

    override suspend fun loginByEmail(email: String, password: String): EmailLoginResult {
        // The request carries only email and password; there is no verifyId or terms agreement on
        // login.
        val resp = authApi.loginByEmail(EmailLoginRequest(email, password))
        when (resp) {
            is NetworkResponse.Success -> {
                val token = resp.body.user
                val me = resp.body.token
                setLastAuthedProvider(token.uid, AccountProvider.EMAIL)

                return EmailLoginResult.Success(
                    Token(token.uid, me.accessToken, me.refreshToken), resp.body.user.toMe()
                )
            }

            is NetworkResponse.ApiError -> {
                // The error name is checked before the payload, so a WRONG_CREDENTIAL response
                // returns WrongCredential even if it also carries a payload.
                if (resp.body.apiErrorName == ApiErrorName.WRONG_CREDENTIAL) {
                    return EmailLoginResult.WrongCredential(resp.body.desc)
                }

                when (val payload = resp.body.parsedPayload) {
                    is AuthApiErrorPayload.ValidationError -> {
                        return EmailLoginResult.ValidationFailed(
                            payload.field.toAuthValidationFailedField(),
                            resp.body.desc,
                        )
                    }

                    is AuthApiErrorPayload.WrongProviderError -> {
                        // Only a Google provider gets its own result. A wrong-provider error
                        // naming any other provider falls back to Failed with the server
                        // description.
                        if (payload.provider.toAccountProvider() == AccountProvider.GOOGLE) {
                            return EmailLoginResult.WrongProviderItsGoogle
                        }
                        return EmailLoginResult.Failed(resp.body.desc)
                    }

                    else -> {
                        return EmailLoginResult.Failed(resp.body.desc)
                    }
                }
            }

            else -> return EmailLoginResult.Failed()
        }
    }

    override suspend fun requestResetPasswordEmail(email: String): RequestResetPasswordEmailResult {
        // Success carries no data. The computed result is logged before it is returned, so every
        // outcome, including Failed with no description, shows up in the debug log.
        return authApi.requestResetPasswordEmail(ResetPasswordEmailRequest(email)).let {
            val result = when (it) {
                is NetworkResponse.Success -> RequestResetPasswordEmailResult.Succeeded
                is NetworkResponse.ApiError -> RequestResetPasswordEmailResult.Failed(it.body.desc)
                else -> RequestResetPasswordEmailResult.Failed()
            }
            DlLog.d(TAG, "requestResetPasswordEmail, result: $result")
            result
        }
    }

    /**
     * The idToken is sent on its own, with no terms agreement. On success, the same token and user
     * mapping as the email paths is used, and GOOGLE is recorded as the provider.
     */
    override suspend fun signInByGoggleIfUserExist(idToken: String): GoogleSignInResult {
        authApi.signInByGoogleIfUserCreated(GoogleSignInRequest(idToken)).let {
            when (it) {
                is NetworkResponse.Success -> {
                    val token = it.body.user
                    val me = it.body.token
                    setLastAuthedProvider(token.uid, AccountProvider.GOOGLE)

                    return GoogleSignInResult.Success(
                        Token(token.uid, me.accessToken, me.refreshToken),
                        it.body.user.toMe()
                    )
                }

                is NetworkResponse.ApiError -> {
                    // An AGREEMENT_REQUIRED_ERROR name is reported as UserNotExist. Every other
                    // API error is Failed with its description.
                    if (it.body.apiErrorName == ApiErrorName.AGREEMENT_REQUIRED_ERROR) {
                        return GoogleSignInResult.UserNotExist
                    }

                    return GoogleSignInResult.Failed(it.body.desc)
                }

                else -> return GoogleSignInResult.Failed()
            }
        }
    }

    override suspend fun signUpByGoogle(
        idToken: String, termsAgreement: TermsAgreement
    ): GoogleSignUpResult {
        // Takes the same idToken as signInByGoggleIfUserExist plus the terms agreement, with
        // "android" as the second request argument here rather than the first.
        authApi.signUpByGoogle(
            GoogleSignUpRequest(
                idToken,
                "android",
                SignUpAgreementPayload(
                    termsAgreement.isTermsAgreed,
                    termsAgreement.isPrivacyAgreed,
                    termsAgreement.isMarketingAgreed
                )
            )
        ).let {
            when (it) {
                is NetworkResponse.Success -> {
                    val token = it.body.user
                    val me = it.body.token
                    setLastAuthedProvider(token.uid, AccountProvider.GOOGLE)

                    return GoogleSignUpResult.Success(
                        Token(token.uid, me.accessToken, me.refreshToken),
                        it.body.user.toMe()
                    )
                }

                is NetworkResponse.ApiError -> return GoogleSignUpResult.Failed(it.body.desc)
                else -> return GoogleSignUpResult.Failed()
            }
        }
    }

    override suspend fun logout(token: Token, fcmToken: FcmToken?): LogoutResult {
        // The request takes the uid and refresh token from the session Token. fcmToken is
        // optional, and when it is null, null is sent in its place. A successful logout leaves the
        // lastAuthedHistory record unchanged.
        return authApi.logout(LogoutRequest(token.uid, fcmToken?.token, token.refreshToken)).let {
            val result = when (it) {
                is NetworkResponse.Success -> LogoutResult.Succeeded
                is NetworkResponse.ApiError -> LogoutResult.Failed(it.body.desc)
                else -> LogoutResult.Failed()
            }

            DlLog.d(TAG, "logout, result: $result")
            result
        }
    }

    override suspend fun getLastAuthedHistory(): GetLastAuthedHistoryResult {
        // The DAO read and the JSON parse both run on the IO dispatcher. A missing row, or a null
        // returned by fromJson, gives NotExist.
        return withContext(Dispatchers.IO) {
            val history = keyValueDao.get("lastAuthedHistory")?.let {
                VlumMoshi.fromJson(it.valueJson, AuthedHistory::class.java)
            }

            if (history != null) {
                GetLastAuthedHistoryResult.Exist(history)
            } else {
                GetLastAuthedHistoryResult.NotExist
            }
        }
    }

    /**
     * Builds the history from uid and provider, then stores it as JSON under the same
     * lastAuthedHistory key that getLastAuthedHistory reads. The four authentication success paths
     * that call it each pass EMAIL or GOOGLE.
     */
    override suspend fun setLastAuthedProvider(uid: String, accountProvider: AccountProvider) {
        val history = AuthedHistory(
            uid = uid, provider = accountProvider
        )

        return keyValueDao.set(
            KeyValueEntity(
                key = "lastAuthedHistory",
                valueJson = VlumMoshi.toJson<AuthedHistory>(history)
            )
        )
    }
}
