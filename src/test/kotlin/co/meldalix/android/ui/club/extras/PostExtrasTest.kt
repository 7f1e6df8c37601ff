/*
 * Robolectric UI tests that sign a verified user in, open an aurora club post through a deeplink
 * handed to the launcher, and then check what the app sends out. They cover download requests
 * queued on the shadowed DownloadManager, chooser intents that carry share links, and requests
 * logged by the shared test server. The fragment helper finds the current screen as the main nav
 * host's primary navigation fragment. The tap helper keeps scrolling every RecyclerView until a
 * view id appears, and nextStarted takes the next activity the app starts. The server starts once
 * for the class, and the app is reset after each test.
 */
package co.meldalix.android.ui.club.extras

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.tap
import co.meldalix.android.ui.club.home.ClubHomeFragment
import co.meldalix.android.ui.club.post.ClubPostDetailFragment
import co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerFragment
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.start.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Extras reached from a post: attachments, the image viewer and sharing. */
@RunWith(AndroidJUnit4::class)
class PostExtrasTest {
    companion object {
        /**
         * Reading server is enough to start it. It happens once, before any test logs in.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    /**
     * Runs after every test so the next one starts from a fresh app state.
     */
    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun logIn(email: String) = SignedIn.logIn(email, verified = true)

    /**
     * Gives the nav host's primary navigation fragment, which is the current destination. It is
     * null while the current activity is not a FragmentActivity or has no main nav host.
     */
    private fun fragment(): Fragment? = ((current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.mainNavHostFragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signs in as [email] and opens the aurora post titled [title] by its deeplink. */
    private fun openPost(email: String, title: String): String {
        logIn(email)
        // Throws if no aurora post has this title. The id is returned so tests can build the share
        // link they expect.
        val postId = server.posts("aurora").first { it.title == title }.id
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("vlum://home/club/aurora/post/$postId")), MainActivity::class.java)
        // Waiting for the title as well as the fragment type means the post's content has loaded,
        // not only the screen.
        waitUntil { fragment() is ClubPostDetailFragment && texts().contains(title) }
        return postId
    }

    /** Taps the view [id], scrolling the screen's lists down until it shows. */
    private fun tap(id: Int) {
        // Collects every RecyclerView in the tree depth first, nested ones included.
        fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // Each failed check scrolls every list down 200 pixels, so a view further down gets laid
        // out on a later retry. The wait gives up if it never appears.
        waitUntil {
            (current!!.findViewById<View>(id) != null).also { found -> if (!found) lists(current!!.window.decorView).forEach { it.scrollBy(0, 200) } }
        }
        current!!.findViewById<View>(id)!!.tap()
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // Started activities are recorded on the application. The first non-null one is kept,
        // which also takes it off the queue.
        waitUntil { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun sharedLink(chooser: Intent): String? {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and the link is that inner intent's text extra. The
        // result is null if it has no text.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun downloadAnAttachmentHandsTheServersUrlToTheDownloadManager() {
        openPost("mina@vlum.example", "Autumn tour dates")
        waitUntil { texts().any { it.contains("autumn-tour.txt") } }
        tap(R.id.downloadButton)

        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount == 1 }
        // Falls back to index 1 when the shadow holds nothing under index 0.
        val uri = shadowOf(downloads.getRequest(0) ?: downloads.getRequest(1)).uri.toString()
        // The URL must lie under the server's media path and end in the attachment's file name.
        // The next check shows the app asked the server for that URL first.
        assertTrue(uri, uri.startsWith("${server.rootUrl}/media/") && Uri.parse(uri).lastPathSegment == "autumn-tour.txt")
        assertTrue(server.requests.contains("GET /api/club/post/attachment-download-url"))
    }

    @Test
    fun shareAPostAndItsClub() {
        val postId = openPost("mina@vlum.example", "Autumn tour dates")
        tap(R.id.clubPostDetailShareButton)
        assertEquals("https://www.app.example/post/$postId", sharedLink(nextStarted()))

        (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitUntil { fragment() is ClubHomeFragment }
        tap(R.id.clubHomeShareButton)
        assertEquals("https://www.app.example/club/aurora", sharedLink(nextStarted()))
    }

    @Test
    fun tapAPostImageOpensTheViewerOnItAndSaveHandsItToTheDownloadManager() {
        val postId = openPost("mina@vlum.example", "Merch preview")
        tap(R.id.imageView)
        waitUntil { fragment() is ClubPostImageViewerFragment }
        val viewer = fragment() as ClubPostImageViewerFragment
        // The viewer's toolbar holds MaterialButtons, and the save button is taken to be the first
        // one that is not the close button.
        val save = viewer.binding.toolbar.let { bar -> (bar as android.view.ViewGroup).let { allButtons(it) } }.first { it.id != R.id.closeButton }
        save.tap()

        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount == 1 }
        val uri = shadowOf(downloads.getRequest(0) ?: downloads.getRequest(1)).uri.toString()
        // Fetches the post's JSON directly, with a new token for the same user, so the expected
        // image URL does not depend on the app.
        val c = java.net.URL("${server.rootUrl}/api/club/post?clubPostId=$postId").openConnection()
        c.setRequestProperty("Authorization", "Bearer ${server.issueTokens("mina@vlum.example").first}")
        // Only the text after the "blocks" key is searched, so the match is the first media URL
        // inside the post's blocks, not one from an earlier field.
        val firstImage = Regex("\"url\":\"([^\"]+/media/[^\"]+)\"").find(c.getInputStream().readBytes().toString(Charsets.UTF_8).substringAfter("\"blocks\":"))!!.groupValues[1]
        assertEquals(firstImage, uri)
    }

    /**
     * Lists every MaterialButton under v, depth first in layout order.
     */
    private fun allButtons(v: View): List<View> = (if (v is com.google.android.material.button.MaterialButton) listOf(v) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allButtons(g.getChildAt(it)) } } ?: emptyList())
}
