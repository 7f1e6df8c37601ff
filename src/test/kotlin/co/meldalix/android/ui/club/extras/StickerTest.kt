package co.meldalix.android.ui.club.extras

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.isOnScreen
import co.meldalix.android.tap
import co.meldalix.android.ui.club.post.ClubPostDetailFragment
import co.meldalix.android.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import co.meldalix.android.ui.club.sticker.subscriptionDialog.StickerSubscriptionDialogFragment
import co.meldalix.android.start.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The sticker picker of a post's comment editor. */
@RunWith(AndroidJUnit4::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
class StickerTest {
    companion object {
        /**
         * Reading server starts the shared stub server once and publishes its address before any
         * app in this class starts.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun logIn(email: String) = SignedIn.logIn(email, verified = true)

    /**
     * Null unless the current activity is a FragmentActivity holding the main NavHostFragment;
     * otherwise that host's primary navigation fragment.
     */
    private fun fragment(): Fragment? = ((current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.mainNavHostFragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * With the shadow Choreographer paused, frames wait for the main looper's clock, which
     * waitUntil moves forward in 20 ms steps.
     */
    @org.junit.Before fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    /**
     * Walks the semantics tree level by level; ifEmpty(null) ends the sequence at the first level
     * that has no children.
     */
    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> =
        generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().toList()

    /**
     * Recurses into every child FragmentManager, since a dialog can sit in a nested manager rather
     * than in the activity's own.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Opens the aurora post's sticker picker as [email]; returns the post id and the shown sticker cells. */
    private fun openStickers(email: String): Pair<String, List<View>> {
        logIn(email)
        // first throws NoSuchElementException if the server has no post with that title.
        val postId = server.posts("aurora").first { it.title == "Autumn tour dates" }.id
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("vlum://home/club/aurora/post/$postId")), MainActivity::class.java)
        waitUntil { fragment() is ClubPostDetailFragment && texts().contains("Autumn tour dates") }
        current!!.findViewById<View>(R.id.stickerEnableButton)!!.tap()
        val tabs = current!!.findViewById<TabLayout>(R.id.stickerGroupTabLayout)!!
        val pager = current!!.findViewById<View>(R.id.stickerListViewPager)!!
        // Only shown cells count, so cells on pager pages off screen never reach the count of 5.
        fun cells() = allViews(pager).filter { it.id == R.id.stickerLayout && it.isShown }
        waitUntil { cells().size == 5 }
        assertTrue(tabs.tabCount >= 2) // the club's own group and the shared one
        return postId to cells()
    }

    @Test
    fun pickAStickerFromTheServersPacksAndSendItAsAComment() {
        val (postId, cells) = openStickers("mina@vlum.example") // aurora's group shows first: 3 member stickers, 2 subscriber ones
        val list = current!!.findViewById<View>(R.id.clubPostDetailList)!!
        fun shownCommentStickers() = allViews(list).count { it.id == R.id.stickerImageView && it.isShown }
        assertEquals(0, shownCommentStickers())
        cells.first().tap()
        // The send button is enabled only once a sticker is chosen, so this also waits for the
        // pick to take effect.
        waitUntil { current!!.findViewById<View>(R.id.submitButton)!!.isEnabled }
        current!!.findViewById<View>(R.id.submitButton)!!.tap()

        waitUntil { server.comments(postId).any { it.stickerId != null } }
        val comment = server.comments(postId).single { it.stickerId != null }
        // A sticker comment is sent with empty text.
        assertEquals("", comment.content)
        waitUntil { shownCommentStickers() == 1 }
    }

    @Test
    fun aLockedStickerOpensTheUpsellWhoseButtonOpensTheSubscriptionPage() {
        val (postId, cells) = openStickers("jo@gmail.example") // an aurora member without a subscription
        // The locked stickers (a lock on them) lie below the grid's fold: a swipe brings them up.
        val grid = generateSequence(cells[3]) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        // A cell counts as locked when it is on screen and the child at index 2 of its parent is
        // shown.
        fun locked() = allViews(grid).firstOrNull { it.id == R.id.stickerLayout && it.isOnScreen() && (it.parent as ViewGroup).getChildAt(2).isShown }
        waitUntil { locked() != null }
        locked()!!.tap()
        fun dialog() = allFragments((current as FragmentActivity).supportFragmentManager).filterIsInstance<StickerSubscriptionDialogFragment>().firstOrNull()
        waitUntil { dialog() != null }
        // The dialog draws into its own window; filtering for ViewRootForTest picks out the
        // Compose roots in it.
        fun nodes() = allViews(dialog()!!.requireDialog().window!!.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { composeNodes(it) }
        fun button() = nodes().firstOrNull { SemanticsActions.OnClick in it.config }
        waitUntil { button() != null }
        // The title names the club; the description below it explains, and does not repeat it.
        fun shown() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        waitUntil { shown().size >= 3 && shown().none { it.isBlank() } }
        // A list equals its distinct() only when no text repeats.
        assertEquals(shown().distinct(), shown())
        // Compose nodes are not Views, so tap() cannot reach them; the OnClick action is run
        // directly instead.
        button()!!.config[SemanticsActions.OnClick].action!!()

        var intent: Intent? = null
        // Each call to nextStartedActivity takes one started intent off the queue; intents that
        // are not ACTION_VIEW are passed over until the link appears.
        waitUntil { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { intent = it } != null }
        val url = intent!!.data!!
        // Only scheme, host and path are compared here; the query is checked next.
        assertEquals("https://www.service.example/bridge", url.buildUpon().clearQuery().build().toString())
        // trimStart('/') accepts the redirect with or without a leading slash; the assertion
        // message shows its value.
        assertTrue(url.getQueryParameter("redirect"), url.getQueryParameter("redirect")!!.trimStart('/').startsWith("club/aurora/subscription"))
        assertTrue(server.comments(postId).none { it.stickerId != null })
    }
}
