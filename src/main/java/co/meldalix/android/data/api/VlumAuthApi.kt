/*
 * Declares the authentication endpoints as a Retrofit interface and provides one shared proxy for
 * it. Most calls suspend and resolve to a NetworkResponse that holds either the decoded body or an
 * error type, while the token refresh returns a plain Call instead. The proxy is built from
 * NoAuthRetrofitService, not the AuthRetrofitService that the other API interfaces here use.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.AuthResponse
import co.meldalix.android.data.api.model.EmailAccountLinkConfirmRequest
import co.meldalix.android.data.api.model.EmailLoginRequest
import co.meldalix.android.data.api.model.EmailSignUpRequest
import co.meldalix.android.data.api.model.GoogleSignInRequest
import co.meldalix.android.data.api.model.GoogleSignUpRequest
import co.meldalix.android.data.api.model.LogoutRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.RefreshTokenRequest
import co.meldalix.android.data.api.model.RefreshTokenResponse
import co.meldalix.android.data.api.model.ResetPasswordEmailRequest
import co.meldalix.android.data.api.model.SendEmailVerificationCodeRequest
import co.meldalix.android.data.api.model.SendEmailVerificationCodeResponse
import co.meldalix.android.data.api.model.VerifyEmailVerificationCodeRequest
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.data.api.model.apiError.AuthApiError
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VlumAuthApi {
    /**
     * signUpByGoogle and signInByGoogleIfUserCreated post to the same path and differ only in
     * request body type, so which outcome the server gives depends on the fields sent.
     */
    @POST("auth/google/signin")
    suspend fun signUpByGoogle(@Body request: GoogleSignUpRequest):
            NetworkResponse<AuthResponse, AuthApiError>

    @POST("auth/google/signin")
    suspend fun signInByGoogleIfUserCreated(@Body request: GoogleSignInRequest):
            NetworkResponse<AuthResponse, AuthApiError>

    @POST("auth/email/signup")
    suspend fun signUpByEmail(@Body request: EmailSignUpRequest):
            NetworkResponse<AuthResponse, AuthApiError>

    @POST("auth/email/login")
    suspend fun loginByEmail(@Body request: EmailLoginRequest):
            NetworkResponse<AuthResponse, AuthApiError>

    /**
     * Shares the auth/email/signup path with signUpByEmail and differs only in sending an
     * EmailAccountLinkConfirmRequest body.
     */
    @POST("auth/email/signup")
    suspend fun confirmEmailAccountLink(@Body request: EmailAccountLinkConfirmRequest):
            NetworkResponse<AuthResponse, AuthApiError>

    @POST("auth/logout")
    suspend fun logout(@Body request: LogoutRequest): NetworkResponse<String, AuthApiError>

    @POST("auth/email/send-reset-password-email")
    suspend fun requestResetPasswordEmail(@Body request: ResetPasswordEmailRequest):
            NetworkResponse<Unit, AuthApiError>

    /**
     * Both email verification calls report failures as the general ApiError rather than
     * AuthApiError, so callers handle a different error type here than for the other calls.
     */
    @POST("auth/email-verify/send-code")
    suspend fun sendEmailVerificationCode(@Body request: SendEmailVerificationCodeRequest):
            NetworkResponse<SendEmailVerificationCodeResponse, ApiError>

    @POST("auth/email-verify/check-code")
    suspend fun verifyEmailVerificationCode(@Body request: VerifyEmailVerificationCodeRequest):
            NetworkResponse<Unit, ApiError>

    /**
     * Not suspend: Retrofit hands back an unexecuted Call, and nothing is sent until the caller
     * runs execute() or enqueue(), so it can be used from code that cannot suspend.
     */
    @POST("auth/refresh-token")
    fun refreshTokenSync(@Body request: RefreshTokenRequest):
            Call<RefreshTokenResponse>

    companion object {
        @Volatile
        private var instance: VlumAuthApi? = null

        fun getInstance(): VlumAuthApi {
            // Double-checked locking: the volatile read skips the lock once a proxy exists, and
            // the second check inside synchronized stops two racing threads from each building
            // one.
            return instance ?: synchronized(this) {
                instance
                    ?: NoAuthRetrofitService
                        .getInstance()
                        .create(VlumAuthApi::class.java)
                        .also { instance = it }
            }
        }
    }
}
