/*
 * Robolectric tests of the explore home, signed in: banner actions, the recommended-update dialog,
 * club search and the notification permission prompt. openLauncher starts LauncherActivity as
 * Android's launcher does and waits until MainActivity shows ExploreHomeFragment with the first
 * banner. Every other step starts from that point. Dialogs are looked up by tag in the nav host's
 * child fragment manager. After each test, resetApp puts the server's version requirement back to
 * "safe" and its page size to 20, fixed values rather than ones saved earlier, and then resets the
 * app.
 */
package co.meldalix.android.ui.explore

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.launch
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.tap
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.search.SearchHomeFragment
import co.meldalix.android.start.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Explore home's banners, its recommended-update and notification prompts, and club search. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ExploreJobsTest {
    companion object {
        /**
         * Reading server evaluates it once, before the first test of the class runs.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val email = "nova@aurora.example"

    /** Frames wait for the clock: the banner timer and progress bars animate for ever, and would keep setup() idling. */
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After fun resetApp() {
        server.versionRequirement = "safe"
        server.pageSize = 20
        AppHarness.resetApp()
    }

    /** Starts the app signed in as [email], as Android does, until explore home shows its clubs. */
    private fun openExploreSignedIn() {
        // Marks the account signed in and verified before anything is launched.
        SignedIn.logIn(email, verified = true)
        openLauncher()
    }

    /**
     * The first banner's title serves as the sign that explore home has loaded.
     */
    private val firstBanner = "Aurora Band's autumn tour: dates inside"

    private fun openLauncher() {
        launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), MainActivity::class.java)
        waitUntil { screen() is ExploreHomeFragment && firstBanner in texts() }
    }

    private fun navHost() = (current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    private fun screen() = navHost().childFragmentManager.primaryNavigationFragment
    /**
     * Looks the dialog up by tag; null if there is none or it is not a DialogFragment.
     */
    private fun dialog(tag: String) = navHost().childFragmentManager.findFragmentByTag(tag) as? DialogFragment
    /**
     * Texts of the tagged dialog's window, or an empty list when the dialog is missing or not
     * showing.
     */
    private fun dialogTexts(tag: String) = dialog(tag)?.dialog?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    /**
     * Depth-first: a subtree that is not shown is skipped whole, and the first view matching in
     * child order is returned.
     */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        !root.isShown -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Taps the row or button showing [text], as a finger would: the nearest clickable view around it. */
    private fun tap(text: String, root: View = current!!.window.decorView) {
        // Fails with the root's texts when no shown view has exactly this text.
        var view: View? = find(root) { it is TextView && it.text.toString() == text } ?: error("no '$text' on screen: ${texts(root)}")
        // Climbs to the nearest view with a click listener, which may be the text view itself.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.tap()
    }

    /** Lets the app run for [millis] with nothing asked of it. */
    private fun settle(millis: Long = 1_500) {
        val end = System.currentTimeMillis() + millis
        // The timeout is five seconds longer than the wait, so the wait ends by reaching the end
        // time and not by timing out.
        waitUntil(millis + 5_000) { System.currentTimeMillis() >= end }
    }

    /**
     * The current back stack entry as a pair of destination id and its clubId argument, which is
     * null when absent.
     */
    private fun destination() = navHost().navController.currentBackStackEntry!!.let { it.destination.id to it.arguments?.getString("clubId") }

    // ---- banners ----------------------------------------------------------------------------

    /** Swipes the banner carousel to the banner titled [title] and taps it. */
    private fun tapBanner(title: String) {
        val carousel = find(current!!.window.decorView) { it.id == R.id.exploreBigBannerWrapperList } as RecyclerView
        // Waits until all four banners are in the carousel.
        waitUntil { carousel.adapter!!.itemCount == 4 }
        // The position is the title's index in this fixed order: "Meet Tidepool Studio" gives 3.
        carousel.scrollToPosition(listOf("Aurora Band's autumn tour: dates inside", "Try the new AR camera", "What is Vlum?", "Meet Tidepool Studio").indexOf(title))
        waitUntil { find(carousel) { it is TextView && it.text.toString() == title } != null }
        tap(title, carousel)
    }

    @Test
    fun bannerActionsOpenClubHomeDeeplinkOrBrowser() {
        openExploreSignedIn()
        val shadowApp = shadowOf(app)

        tapBanner("Meet Tidepool Studio")
        // The club banner navigates within the app to the tidepool club home.
        waitUntil { destination() == (R.id.clubHome to "tidepool") }

        navHost().navController.popBackStack()
        waitUntil { screen() is ExploreHomeFragment && firstBanner in texts() }
        // Clears earlier started activities, so the next one read is the one the banner starts.
        shadowApp.clearNextStartedActivities()
        tapBanner("What is Vlum?")
        // The about banner starts an ACTION_VIEW intent with an https URL.
        val browser = shadowApp.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.service.example/about", browser.dataString)

        tapBanner("Aurora Band's autumn tour: dates inside")
        // This banner starts a new activity; the harness follows it to MainActivity before the
        // destination is checked.
        AppHarness.follow(MainActivity::class.java)
        waitUntil { screen() != null && destination() == (R.id.clubHome to "aurora") }
        assertTrue(server.requests.contains("GET /api/club/home"))
    }

    // ---- recommended update -----------------------------------------------------------------

    private val updateTag = "AppUpdateRecommended"

    @Test
    fun recommendedUpdateDialogOpensTheStore() {
        // A soft requirement makes the app recommend an update in the dialog tagged
        // AppUpdateRecommended.
        server.versionRequirement = "soft"
        openExploreSignedIn()
        waitUntil { app.getString(R.string.app_update_recommended_dialog_title) in dialogTexts(updateTag) }
        shadowOf(app).clearNextStartedActivities()

        // Taps the update button inside the dialog's own window.
        tap(app.getString(R.string.app_update_recommended_dialog_update_button), dialog(updateTag)!!.requireDialog().window!!.decorView)

        waitUntil { dialog(updateTag) == null }
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent is a market URI for the app's own package.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertTrue(server.requests.contains("GET /api/should-i-update-app"))
    }

    @Test
    fun closedUpdateDialogStaysDismissed() {
        server.versionRequirement = "soft"
        openExploreSignedIn()
        waitUntil { app.getString(R.string.app_update_recommended_dialog_title) in dialogTexts(updateTag) }

        tap(app.getString(R.string.app_update_recommended_dialog_cancel_button), dialog(updateTag)!!.requireDialog().window!!.decorView)
        waitUntil { dialog(updateTag) == null }
        // Counts update checks so far; the check must not run again after explore home is shown
        // anew.
        val checks = server.requests.count { it == "GET /api/should-i-update-app" }

        // Away to search and back: explore home is made anew, the update is not recommended again.
        openSearch()
        find(current!!.window.decorView) { it.id == R.id.backButton }!!.tap()
        waitUntil { screen() is ExploreHomeFragment && firstBanner in texts() }
        // Gives explore home time to run before asserting that no dialog and no new check came.
        settle()
        assertNull(dialog(updateTag))
        assertEquals(checks, server.requests.count { it == "GET /api/should-i-update-app" })
    }

    // ---- club search ------------------------------------------------------------------------

    private fun openSearch() {
        find(current!!.window.decorView) { it.id == R.id.searchButton }!!.tap()
        // Waits until the search page is the shown destination.
        waitUntil { screen() is SearchHomeFragment }
    }

    private fun type(text: String) {
        (find(current!!.window.decorView) { it.id == R.id.searchInput } as EditText).setText(text)
    }

    @Test
    fun searchListsMatchingClubsPageByPageAndOpensOne() {
        // One club to a page, so showing both matches needs at least two search requests.
        server.pageSize = 1
        openExploreSignedIn()
        openSearch()

        type("and")

        waitUntil { texts().containsAll(listOf("Aurora Band", "Tidepool Studio")) }
        // The result count text is formatted with the number as a string.
        assertTrue(texts().contains(app.getString(R.string.search_home_result_info_count_desc, "2")))
        assertFalse(texts().contains("Lantern Reading Room"))
        // The server hands out one club a page: both shown means the second page was loaded too.
        assertTrue(server.requests.count { it == "GET /api/club/search" } >= 2)
        tap("Tidepool Studio")
        waitUntil { destination() == (R.id.clubHome to "tidepool") }
    }

    @Test
    fun searchWithoutMatchShowsEmptyState() {
        openExploreSignedIn()
        openSearch()

        type("xylophone")

        waitUntil { "No clubs found for xylophone" in texts() }
        // The empty search shows a count of zero.
        assertTrue(texts().contains(app.getString(R.string.search_home_result_info_count_desc, "0")))
    }

    // ---- notification prompt ----------------------------------------------------------------

    @Test
    fun notificationPermissionIsAskedOnceAndNotNowIsRemembered() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Notifications are turned off, so the app asks for the permission.
        shadowOf(notifications).setNotificationsEnabled(false)
        openExploreSignedIn()
        // The first activity is kept, because later launches replace current.
        val first = current!!
        waitUntil { shadowOf(first).lastRequestedPermission != null }
        val request = shadowOf(first).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The request is denied by hand, as a user would deny it.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // Next visit: Android now wants a reason shown first; the app asks with its own sheet.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        openLauncher()
        // A second launch, where Android now wants a rationale shown.
        val second = current!!
        waitUntil { app.getString(R.string.notification_permission_rationale_dialog_title) in dialogTexts("ExploreHome") }
        // No system request this time; the app's own sheet, tagged ExploreHome, asks instead.
        assertNull(shadowOf(second).lastRequestedPermission)
        tap(app.getString(R.string.notification_permission_rationale_dialog_decline_button), dialog("ExploreHome")!!.requireDialog().window!!.decorView)
        waitUntil { dialog("ExploreHome") == null }
        // Declining stores a skip-until value under this key in the app's key-value table, read
        // through AppHarness.call.
        waitUntil { call { VlumDb.getOrInit(app).keyValueDao().get("requestNotificationPermissionSkipUntil") } != null }

        // Later visits ask no more.
        openLauncher()
        // A third launch must show neither a system request nor the sheet.
        settle()
        assertNull(shadowOf(current!!).lastRequestedPermission)
        assertTrue(dialogTexts("ExploreHome").isEmpty())
    }
}
