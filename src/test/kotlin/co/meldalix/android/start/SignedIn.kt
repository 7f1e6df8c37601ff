package co.meldalix.android.start

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.data.datastore.AuthPreference
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Steps shared by the job tests: network, log-in, launcher intents, clean-up. */
internal object SignedIn {
    /**
     * A getter rather than a stored value: cleanUp resets the app's singletons, so each read
     * fetches the instance that is current now.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    val repo: VlumRepository get() = VlumRepository.getInstance()

    /**
     * Frames run at their vsync times as the clock moves, not all at once inside one idle: the
     * explore home's refresh spinner animates without end while it loads, and with unpaused frames
     * the looper's idle never returns.
     */
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** The device's network is validated (Android reached the internet) or not. */
    fun network(validated: Boolean) {
        // A fresh ShadowNetworkCapabilities has no capabilities. With validated false, the active
        // network is left without VALIDATED.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
    }

    /** Starts signed out: the app settles, and a token left by an earlier test is logged out. */
    fun signedOut() {
        // Online first, so the app can settle into NotAuthed or Connected instead of stopping in a
        // network-failure state.
        network(true)
        waitUntil { repo.state.value.let { it is AppState.NotAuthed || it is AppState.Connected } }
        // Logs out only when a token is present; a signed-out app is already NotAuthed.
        if (repo.state.value.isAuthReady) call { repo.setLoggedOut() }
        waitUntil { repo.state.value is AppState.NotAuthed }
        // Drops activities started while settling, so a test's checks of nextStartedActivity see
        // only what it started itself.
        shadowOf(app).clearNextStartedActivities()
    }

    /** Logs [email] in as the log-in screens do, with tokens the server issued, until [until] holds. */
    fun logIn(email: String, validated: Boolean = true, verified: Boolean = false, until: (AppState) -> Boolean = { it is AppState.Connected }) {
        // Starting from NotAuthed means setLoggedIn is the only log-in this test sees.
        signedOut()
        // signedOut left the network validated; this sets the state the test asked for, e.g.
        // unvalidated for the network-failure test.
        network(validated)
        val uid = server.userId(email)!!
        val (access, refresh) = server.issueTokens(email)
        val nickname = email.substringBefore('@')
        val me = if (verified) Me.Verified(uid, nickname, null, false, true, false) else Me.NonVerified(uid, nickname, null, false, true)
        call { repo.setLoggedIn(Token(uid, access, refresh), me) }
        // Callers expecting something other than Connected pass their own until, e.g. Invalid for
        // a forced update or NotConnected offline.
        waitUntil(25_000) { until(repo.state.value) }
    }

    fun launcherIntent(): Intent =
        Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    fun deeplinkIntent(url: String): Intent =
        Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))

    /** The shown view whose text is [text], on the current screen. */
    fun viewWithText(text: String, root: View = AppHarness.current!!.window.decorView): View? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(text, root.getChildAt(it)) }
        else -> null
    }

    /** Forgets the stored token and FCM token (their DataStores outlive the test) and the app's singletons. */
    fun cleanUp() {
        // The server outlives each test. Without this, a "hard" requirement set by one test would
        // force an update in every later one.
        server.versionRequirement = "safe"
        // runBlocking waits until both stores are cleared, before the singletons are reset.
        runBlocking { AuthPreference(app).clearTokenAsync(); MessagingPreference(app).clearFcmTokenAsync() }
        AppHarness.resetApp()
    }
}
