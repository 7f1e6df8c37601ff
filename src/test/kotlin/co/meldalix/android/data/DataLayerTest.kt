/*
 * Exercises the data layer directly, without screens: token refresh, logout on a refused refresh,
 * error-body mapping and token persistence. Each test logs in through the repository, using tokens
 * the stub server issued. It then runs the call under test off the main thread with call, which
 * keeps the main looper turning. Finally it compares the server's request log, the repository's
 * token and the token stored in DataStore. An access-token lifetime of 2 000 ms, followed by a 2
 * 100 ms sleep, makes the server treat the access token as expired.
 */
package co.meldalix.android.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.api.model.EmailLoginRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiErrorName
import co.meldalix.android.data.api.model.apiError.AuthApiError
import co.meldalix.android.data.datastore.AuthPreference
import co.meldalix.android.data.state.UserState
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.start.SignedIn

/** The data layer as VlumApplication joins it, against the replacement server. */
@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value: resetApp forgets the repository singleton after each
     * test, so each read returns the instance that exists at that moment.
     */
    private val repo get() = VlumRepository.getInstance()
    private val me = Me.Verified("uid", "Nova", null, false, true, false)

    /** Logs in with [token] and waits until the app state is connected. */
    private fun logIn(token: Token) {
        // Settles the app and logs out any token an earlier test left, so setLoggedIn starts from
        // NotAuthed.
        SignedIn.signedOut()
        call { repo.setLoggedIn(token, me) }
        waitUntil { repo.state.value is AppState.Connected }
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        val email = "nova@aurora.example"
        server.accessTokenLifetimeMillis = 2_000
        val (access, refresh) = server.issueTokens(email)
        logIn(Token(server.userId(email)!!, access, refresh))
        // With the 2 000 ms lifetime, this leaves the access token about 100 ms past expiry when
        // getMe runs.
        Thread.sleep(2_100)
        // The request log is shared by every test in the JVM, so refreshes are counted from here
        // and only this call's refresh is measured.
        val before = server.requests.count { it.endsWith("/auth/refresh-token") }

        val result = call { UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()).getMe() }

        assertTrue(result is GetMeResult.Succeeded)
        assertEquals(before + 1, server.requests.count { it.endsWith("/auth/refresh-token") })
        assertNotEquals(access, repo.token!!.accessToken)
        // The refreshed pair must also be written to the DataStore, so the stored token equals the
        // one now held in memory.
        assertEquals(repo.token, runBlocking { AuthPreference(app).getTokenAsync() })
        // Restores the one-hour lifetime so tokens issued by later tests in this JVM do not
        // expire.
        server.accessTokenLifetimeMillis = 3_600_000
    }

    @Test
    fun refusedRefreshLogsTheUserOut() {
        val email = "fan@vlum.example"
        server.accessTokenLifetimeMillis = 2_000
        val (access, _) = server.issueTokens(email)
        // Only the pair issued just above needs the short lifetime. The refresh token handed to
        // the app is the test's own string rather than the issued one.
        server.accessTokenLifetimeMillis = 3_600_000
        logIn(Token(server.userId(email)!!, access, "refused-refresh-token"))
        Thread.sleep(2_100)

        call { VlumUserApi.getOrInit().fetchMe() }

        // The logout follows the failed refresh asynchronously, so the state is polled rather than
        // checked right after the call.
        waitUntil { repo.state.value is AppState.NotAuthed }
        assertNull(repo.token)
        assertNull(runBlocking { AuthPreference(app).getTokenAsync() })
    }

    @Test
    fun clientErrorBodyReachesTheCallerAsApiError() {
        val result = call {
            VlumAuthApi.getInstance().loginByEmail(EmailLoginRequest("nova@aurora.example", "wrong-password"))
        }

        // The cast throws if the response is any other NetworkResponse kind, which fails the test.
        result as NetworkResponse.ApiError<AuthApiError>
        assertTrue(result.isClientError)
        assertEquals(ApiErrorName.WRONG_CREDENTIAL, result.body.apiErrorName)
    }

    @Test
    fun tokenSurvivesARestartOfTheRepository() {
        val email = "kai@tidepool.example"
        val (access, refresh) = server.issueTokens(email)
        val token = Token(server.userId(email)!!, access, refresh)
        logIn(token)

        // Keeping the DataStore delegates lets the re-created repository read the same files, as a
        // process restart would.
        AppHarness.resetApp(forgetStores = false)
        val restarted = VlumRepository.init(app = ApplicationProvider.getApplicationContext())
        // isAuthReady marks that the new repository has finished loading its stored token; reading
        // token earlier could see null.
        waitUntil { restarted.state.value.isAuthReady }

        assertEquals(token, restarted.token)
    }
}
