/*
 * Adds a bearer token to each request and, when the server answers 401 with an expired-token error
 * name, refreshes the token and retries once. intercept blocks the OkHttp thread with runBlocking,
 * waits for the repository's auth state, sends the request, and classifies the response with
 * validateAccessToken. Only an Invalid result enters the section guarded by tokenUpdateMutex.
 * There the repository token is compared with the one the request used: a changed token is reused,
 * while an unchanged one is refreshed through refreshTokenSync and stored. The repository token is
 * the shared state, and the mutex makes refreshes happen one at a time.
 */
package co.meldalix.android.data.api.interceptor

import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.api.model.RefreshTokenRequest
import co.meldalix.android.data.api.model.RefreshTokenResponse
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.AccessTokenStatus
import co.meldalix.android.ui.model.InvalidAccessTokenReason
import co.meldalix.android.ui.model.onAuthReady
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Applies authorization token to requests.
 *
 * Automatically refreshes the access token when it expires.
 *
 * When simultaneous requests are made:
 * - Requests fired when the access token expires will be held and not refreshed until one is
 *   refreshed. Afterwards, these requests will be released with the new access token.
 * - Requests fired from when the refresh was made to when its complete will be released with the
 *   new access token.
 */
class AuthInterceptor(
    private val repo: VlumRepository,
    private val authApi: VlumAuthApi,
) : Interceptor {
    /**
     * Serializes the compare-and-refresh step across concurrent requests, so a second expired
     * request sees the token the first one stored instead of refreshing again.
     */
    private val tokenUpdateMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return runBlocking(Dispatchers.IO) {
            // Suspends on the repository state with the 15_000 limit before the token is read, so
            // the first send uses whatever token is present once auth is ready.
            repo.state.onAuthReady(AUTH_READY_TIMEOUT)

            // Kept so the locked section can tell whether another request replaced the token after
            // this one was sent.
            val originalAccessToken = repo.token

            // A missing token is only logged; the request still goes out, without an Authorization
            // header.
            if (originalAccessToken == null) {
                DlLog.w(TAG, "invalid token, token: null")
            }

            val firstResponse = proceedWithAccessToken(
                chain = chain,
                req = request,
                accessToken = originalAccessToken?.accessToken,
            )

            // Any response other than a 401 whose body names the expired-token error counts as
            // Valid and is returned unchanged.
            val accessTokenStatus = validateAccessToken(firstResponse)

            if (accessTokenStatus is AccessTokenStatus.Valid) {
                return@runBlocking firstResponse
            }
            accessTokenStatus as AccessTokenStatus.Invalid

            DlLog.d(
                TAG,
                "invalid token, requestUrl: ${request.url}, reason: ${accessTokenStatus.reason}",
            )
            // lock suspends instead of failing, so requests that hit a 401 together queue here;
            // unlock in finally releases it even when the refresh throws.
            tokenUpdateMutex.lock()
            val secondAccessToken = try {
                val currentToken = repo.token

                // Three outcomes: no stored token gives null and the first response is returned, a
                // changed token is reused without calling the API, and an unchanged token leads to
                // a refresh.
                when {
                    currentToken == null -> {
                        null
                    }

                    // Example: request A sent with t1 gets a 401, but request B refreshed to t2
                    // while A waited for the lock, so A retries with t2.
                    originalAccessToken?.accessToken != currentToken.accessToken -> {
                        DlLog.d(
                            TAG,
                            "continue pending request, requestUrl: ${request.url} ",
                        )
                        currentToken.accessToken
                    }

                    else -> {
                        // Only EXPIRED is handled here, and validateAccessToken produces no other
                        // Invalid reason.
                        when (accessTokenStatus.reason) {
                            InvalidAccessTokenReason.EXPIRED -> {
                                val refreshRes = refreshTokenSync(
                                    refreshToken = currentToken.refreshToken,
                                )

                                when (val code = refreshRes.code()) {
                                    HttpURLConnection.HTTP_OK -> {
                                        val res = refreshRes.body()!!
                                        // The stored token keeps its other fields and takes both
                                        // new strings, so the next refresh sends the refresh token
                                        // the server just returned.
                                        val newToken = currentToken.copy(
                                            accessToken = res.accessToken,
                                            refreshToken = res.refreshToken,
                                        )
                                        // Stored before unlock, so requests waiting on the mutex
                                        // find a token different from their original and skip
                                        // their own refresh.
                                        repo.updateToken(
                                            token = newToken,
                                        )
                                        DlLog.i(
                                            TAG,
                                            "token updated, requestUrl: ${request.url}, " +
                                                    "reason: ${accessTokenStatus.reason}, " +
                                                    "token: ${currentToken.toScrubbedString()} -> " +
                                                    newToken.toScrubbedString(),
                                        )

                                        if (res.fromMaliciousUsed == true) {
                                            // important case, report to sentry
                                            DlSentry.capture(Exception("maliciousRefreshToken"))
                                        }
                                        res.accessToken
                                    }

                                    else -> {
                                        DlLog.d(
                                            TAG,
                                            "getNewAccessToken failed, api, code: $code",
                                        )
                                        // Any non-200 status, such as 400 or 401, marks the user
                                        // logged out and leaves the original 401 as the result.
                                        repo.setLoggedOut()
                                        null
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure anywhere in the locked section is reported to Sentry and handled like
                // a failed refresh, so the first response is returned.
                DlLog.e(TAG, "getNewAccessToken failed", e)
                DlSentry.capture(e)

                null
            } finally {
                tokenUpdateMutex.unlock()
            }

            if (secondAccessToken != null) {
                // Closed before retrying so its connection and body are released; only the retried
                // response reaches the caller.
                firstResponse.close()
                proceedWithAccessToken(
                    chain = chain,
                    req = request,
                    accessToken = secondAccessToken,
                )
            } else {
                firstResponse
            }
        }
    }

    /**
     * Sync the refresh token API calls.
     */
    private fun refreshTokenSync(
        refreshToken: String,
    ): retrofit2.Response<RefreshTokenResponse> {
        // execute runs the Retrofit call on the current thread, already on Dispatchers.IO, and
        // returns non-2xx statuses as a response instead of throwing.
        return authApi.refreshTokenSync(
            request = RefreshTokenRequest(
                refreshToken = refreshToken,
            ),
        ).execute()
    }

    private fun proceedWithAccessToken(
        chain: Interceptor.Chain,
        req: Request,
        accessToken: String?,
    ): Response {
        val builder = req.newBuilder()

        // With no token the request is sent exactly as the caller built it.
        if (accessToken != null) {
            builder.addHeader("Authorization", "Bearer $accessToken")
        }
        return chain.proceed(builder.build())
    }

    private fun validateAccessToken(
        response: Response,
    ): AccessTokenStatus {
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return AccessTokenStatus.Valid
        }
        return try {
            // peekBody copies the body without consuming it, so the same response can still be
            // returned to the caller; Long.MAX_VALUE copies it in full.
            val errMsg = response.peekBody(Long.MAX_VALUE).string()
            val json = JSONObject(errMsg)
            // A 401 counts as expired only when its JSON body has name equal to
            // ExpiredAccessToken; another name, no name, or a non-JSON body all give Valid.
            if (json.has(ERROR_NAME_KEY)) {
                when (json.getString(ERROR_NAME_KEY)) {
                    EXPIRED_TOKEN_ERROR_NAME -> {
                        AccessTokenStatus.Invalid(
                            reason = InvalidAccessTokenReason.EXPIRED,
                        )
                    }

                    else -> {
                        AccessTokenStatus.Valid
                    }
                }
            } else {
                AccessTokenStatus.Valid
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "validateToken failed", e)
            AccessTokenStatus.Valid
        }
    }

    companion object {
        private const val TAG = "AuthInterceptor"

        private const val ERROR_NAME_KEY = "name"
        private const val EXPIRED_TOKEN_ERROR_NAME = "ExpiredAccessToken"

        /**
         * Passed to onAuthReady as the wait limit before each request's token is read.
         */
        private const val AUTH_READY_TIMEOUT = 15_000L
    }
}
