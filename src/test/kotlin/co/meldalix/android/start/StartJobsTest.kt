/*
 * Launches the app after a sign-in and checks three starts: the normal one reaching explore home
 * with the public clubs, a forced update shown by the launcher, and a failed network that
 * recovers. Each test sets the server's version requirement and the network first. It then logs in
 * until the repository state matches that start, launches the launcher intent, and waits on screen
 * texts and the server's request log. Screens are laid out 1600dp high.
 */
package co.meldalix.android.start

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness.launch
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.AppHarness.follow
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.start.SignedIn.app
import co.meldalix.android.start.SignedIn.launcherIntent
import co.meldalix.android.start.SignedIn.logIn
import co.meldalix.android.start.SignedIn.network
import co.meldalix.android.start.SignedIn.repo
import co.meldalix.android.start.SignedIn.viewWithText
import co.meldalix.android.tap
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.AppState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app starts signed in; a forced update; a failed network and reconnect. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp")
class StartJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @Before fun framesFollowTheClock() = SignedIn.framesFollowTheClock()
    @After fun cleanUp() = SignedIn.cleanUp()

    @Test
    fun signedInStartShowsExploreHomeWithTheClubs() {
        logIn("nova@aurora.example")

        launch(launcherIntent(), MainActivity::class.java)

        // Only public clubs are expected on explore home; the list comes from the server so it
        // follows the stub's data.
        val publicClubs = server.clubs().filter { it.isPublic }.map { it.name }
        waitUntil { texts().containsAll(publicClubs) }
        assertTrue(server.requests.any { it.endsWith("/should-i-update-app") })
        assertTrue(server.requests.any { it.startsWith("GET") && it.endsWith("/auth/me") })
    }

    @Test
    fun hardUpdateShowsTheUpdateLayoutWhoseButtonOpensTheStore() {
        // Set before logIn, so the version check the repository runs leaves the state Invalid.
        // cleanUp sets it back to "safe".
        server.versionRequirement = "hard"
        logIn("kai@tidepool.example") { it is AppState.Invalid }

        // Waiting for LauncherActivity returns as soon as it is current, since a hard update keeps
        // the app on the launcher.
        launch(launcherIntent(), LauncherActivity::class.java)
        waitUntil { texts().contains(app.getString(R.string.launcher_app_update_required_title)) }
        // Only the update layout shows, not the network-failure one.
        assertTrue(app.getString(R.string.launcher_network_failed_title) !in texts())
        viewWithText(app.getString(R.string.launcher_app_update_required_update_button))!!.tap()

        var store: Intent? = null
        waitUntil { store = shadowOf(app).nextStartedActivity; store != null }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        // The store intent uses the market scheme with the app's own package name.
        assertEquals("market://details?id=${app.packageName}", store!!.data.toString())
    }

    @Test
    fun failedNetworkShowsRetryWhichReachesTheMainScreenOnceTheNetworkIsBack() {
        // With the network not validated, the state settles on NotConnected. Counting /auth/me
        // here shows that later calls happened after the launch.
        logIn("kai@tidepool.example", validated = false) { it is AppState.NotConnected }
        val meBefore = server.requests.count { it.endsWith("/auth/me") }

        launch(launcherIntent(), LauncherActivity::class.java)
        waitUntil { texts().contains(app.getString(R.string.launcher_network_failed_title)) }
        // Retry while the network is still down tries again and fails again; once the network is
        // back the app goes on by itself.
        viewWithText(app.getString(R.string.launcher_retry_button))!!.tap()
        // With the network still unvalidated, the retry fails and the failure title shows again.
        waitUntil { texts().contains(app.getString(R.string.launcher_network_failed_title)) }
        network(true)

        // Once the network is validated the launcher moves on by itself; follow picks up the
        // MainActivity it starts, with no further tap.
        follow(MainActivity::class.java)
        assertTrue(repo.state.value is AppState.Connected)
        waitUntil { texts().containsAll(server.clubs().filter { it.isPublic }.map { it.name }) }
        assertTrue(server.requests.count { it.endsWith("/auth/me") } > meBefore)
    }
}
