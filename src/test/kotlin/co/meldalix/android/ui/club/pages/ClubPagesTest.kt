/*
 * Robolectric tests of the pages reached from a club's home and its settings, run against the
 * harness server. Each test signs an account in with SignedIn.logIn and opens a club's home
 * through a deeplink intent. It then moves by tapping shown texts or view ids, and waits for each
 * page by its fragment's simple class name. Checks look at both what the screen shows and what the
 * server recorded: its request log, members, posts, uploads and settings. Tests that change data
 * use a fresh account and club from newOwnerAndClub. Tests that lower server.pageSize get it
 * restored in resetApp.
 */
package co.meldalix.android.ui.club.pages

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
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
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.start.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/**
 * The pages reached from a club's home and its settings, signed in, against the replacement server.
 * A tall screen lets a club's header and its first posts show at once.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2000dp")
class ClubPagesTest {
    companion object {
        /**
         * Reading server here evaluates it once, before the first test of the class runs.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so this holds the page size as it was before that
     * test changed it.
     */
    private val pageSize = server.pageSize

    /**
     * Sends Robolectric's log output, including the app's logs, to standard output.
     */
    @Before fun logs() { ShadowLog.stream = System.out }

    @After fun resetApp() {
        // Restores the page size that tests lower to 2 or 1, so later tests page as before.
        server.pageSize = pageSize
        AppHarness.resetApp()
    }

    /** A new account and a club of its own, so a test that changes things leaves the seed clubs as they are. */
    private fun newOwnerAndClub(nickname: String, clubName: String): Pair<String, String> {
        // The nanoTime suffix keeps every address new across tests on the same server run; for
        // example "Ivy" gives "ivy-<nanos>@pages.example".
        val email = "${nickname.lowercase()}-${System.nanoTime()}@pages.example"
        server.createEmailAccount(email, "pages-password-1", nickname)
        // The pair is the new account's email and the id that createClub returns for the club it
        // made.
        return email to server.createClub(email, clubName, "A club made for this test.")
    }

    /** Signs [email]'s account in, as a log-in would, and waits until the app is connected. */
    private fun signIn(email: String, verified: Boolean = true) {
        // New accounts made by newOwnerAndClub sign in with verified set to false; the seed
        // accounts use the default true.
        SignedIn.logIn(email, verified = verified)
        // The launcher restarts on log-in; the test opens the app itself next.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** Opens the club's home through the app's deeplink, as a tap on a vlum:// link does. */
    private fun openClub(clubId: String): Fragment {
        // An explicit ACTION_VIEW intent for LauncherActivity carrying the club deeplink; the
        // harness launches it and expects MainActivity to come up.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vlum://home/club/$clubId"), app, LauncherActivity::class.java)
        // Request count before launching, so the wait below only matches a join-status request
        // made by this open.
        val sent = server.requests.size
        AppHarness.launch(intent, MainActivity::class.java)
        val home = waitForPage("ClubHomeFragment")
        // The home takes taps on its buttons once it knows the club and whether the user joined it.
        val name = server.clubs().single { it.id == clubId }.name
        // The home counts as ready once the club's name is on screen and a join-status request was
        // sent after this launch.
        waitUntil { name in texts() && "GET /api/club/join/status" in server.requests.drop(sent) }
        // waitUntil is used as a plain delay here: the app keeps running for a further 300 ms
        // before the caller starts tapping.
        val settled = System.currentTimeMillis() + 300
        waitUntil { System.currentTimeMillis() > settled }
        return home
    }

    /** The fragment the main navigation host shows. */
    private fun page(): Fragment? = (current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.mainNavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the shown navigation fragment has the given simple class name and its view is
     * shown.
     */
    private fun waitForPage(name: String): Fragment {
        try {
            waitUntil { page()?.let { it.javaClass.simpleName == name && it.view?.isShown == true } == true }
        } catch (e: IllegalStateException) {
            val host = (current as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.mainNavHostFragment) as? androidx.navigation.fragment.NavHostFragment
            throw IllegalStateException("DIAG page=${page()} current=$current intent=${current?.intent} extras=${current?.intent?.extras?.keySet()} " +
                "dest=${host?.navController?.currentDestination} children=${host?.childFragmentManager?.fragments}", e)
        }
        // Once the wait has passed, page() is the fragment that matched.
        return page()!!
    }

    /** The windows of the dialogs shown over the screen, newest last. */
    private fun dialogWindows(fm: FragmentManager? = (current as? FragmentActivity)?.supportFragmentManager): List<View> =
        fm?.fragments.orEmpty().flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) + dialogWindows(f.childFragmentManager)
        }

    /** The shown view whose text is [text], on a dialog first, else on the screen. */
    private fun viewWithText(text: String): View? =
        (dialogWindows().reversed() + current!!.window.decorView).firstNotNullOfOrNull { viewWithText(text, it) }

    /**
     * Depth-first, in child order: a subtree that is not on screen is skipped whole, and only an
     * exact match of the full text counts.
     */
    private fun viewWithText(text: String, root: View): View? = when {
        !root.isOnScreen() -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(text, root.getChildAt(it)) }
        else -> null
    }

    /** Taps the shown text, as a finger would: the nearest view around it that takes taps gets the click. */
    private fun tap(text: String) {
        // Not on the screen yet: the lists scroll up, as a swipe does, until it shows.
        waitUntil { viewWithText(text) != null || false.also { views(current!!.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) } } }
        var v: View? = viewWithText(text)
        // Climbs from the text view to the nearest view with a click listener, which may be the
        // view itself; a list row's label thus hands the tap to its row.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // Fails with the text in the message when no view up to the root takes clicks.
        tap(checkNotNull(v) { "nothing takes a tap on '$text'" })
    }

    private fun tap(page: Fragment, id: Int) = tap(view(page, id))

    private fun tap(v: View) {
        // Waits until the view is shown and enabled, so a button that stays disabled while data
        // loads is not tapped too early.
        waitUntil { v.isShown && v.isEnabled }
        v.tap()
    }

    /**
     * Throws when the page's view has no view with that id.
     */
    private fun view(page: Fragment, id: Int): View = page.requireView().findViewById<View>(id)!!

    /** Types [text] into the text field of [field] (an EditText or a view holding one), replacing what it held. */
    private fun type(field: View, text: String) {
        // Finds the first EditText depth-first: the view itself, or else the first one among its
        // descendants.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // Focus comes first, then the new text replaces the whole content; an empty string clears
        // the field.
        edit(field)!!.apply { requestFocus(); setText(text) }
    }

    /**
     * Goes through the back dispatcher, so the callbacks the app registered run as they would for
     * a system back.
     */
    private fun back() = (current as FragmentActivity).onBackPressedDispatcher.onBackPressed()

    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    /** Touches the screen at a point of the window, as a finger's tap. */
    private fun touch(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 60).forEach { (action, time) ->
            MotionEvent.obtain(t, time, action, x, y, 0).also { current!!.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Answers the content picker the app opened with an image the test made, as Android's picker
     * returns the content URI of the image the person chose. A GIF is what the app takes as picked,
     * with no cropping step.
     */
    private fun answerPicker(name: String): Uri {
        // Takes the next activity started for a result and fails unless it is an
        // ACTION_GET_CONTENT picker.
        val launched = shadowOf(current).nextStartedActivityForResult
        check(launched?.intent?.action == Intent.ACTION_GET_CONTENT) { "no content picker open: ${launched?.intent}" }
        val file = File(app.cacheDir, name)
        // A 96 by 96 image filled with one solid colour, written as a GIF into the app's cache
        // directory under the given name.
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color(0x2E, 0x86, 0xDE); fillRect(0, 0, 96, 96); dispose() }
        }
        ImageIO.write(image, "gif", file)
        // The URI's last segment is the file name, which PickedImages.file uses to find the same
        // file in the cache directory.
        val uri = Uri.parse("content://$PICKED_IMAGES/$name")
        // The picked image's bytes, read through the content resolver as the provider would serve them.
        listOf(app.contentResolver, current!!.contentResolver).forEach { shadowOf(it).registerInputStreamSupplier(uri) { file.inputStream() } }
        // Delivers RESULT_OK with the URI as the data, against the intent the picker was started
        // with.
        shadowOf(current).receiveResult(launched!!.intent, Activity.RESULT_OK, Intent().setData(uri))
        return uri
    }

    /** The images a picker hands out, served as a documents provider would. */
    class PickedImages : ContentProvider() {
        /**
         * Every URI maps to a file in the cache directory named by its last path segment, the
         * place answerPicker writes to.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * Reports image/gif for any URI, the type answerPicker always writes.
         */
        override fun getType(uri: Uri) = "image/gif"
        /**
         * Opens read-only whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Ignores projection, selection and sort, and always returns one row with the file's name
         * and its length in bytes.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, file(uri).length())) }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The authority PickedImages is registered under; answerPicker builds its URIs with the same
     * value.
     */
    private val PICKED_IMAGES = "pages.test.pickedimages"

    /**
     * Tests that pick an image call this first, so a provider is registered for the picked URIs
     * before the app reads them.
     */
    private fun registerPicker() { Robolectric.setupContentProvider(PickedImages::class.java, PICKED_IMAGES) }

    /**
     * Opens the club's home, taps its settings button and returns the settings page once it shows.
     */
    private fun settingsOf(clubId: String): Fragment {
        tap(openClub(clubId), R.id.clubHomeSettingsButton)
        return waitForPage("ClubSettingHomeFragment")
    }

    // ---- 24 club settings home ----------------------------------------------------------------

    @Test
    fun ownerSettingsListTheOwnerMenusAndOpenEachPage() {
        // The test treats this seed account as the owner of aurora.
        signIn("nova@aurora.example")
        settingsOf("aurora")
        // The menu texts are read only once the club info item shows, which this test expects only
        // for the owner.
        waitUntil { str(R.string.club_setting_home_menu_title_club_info_config) in texts() }

        val menus = texts()
        listOf(R.string.club_setting_home_menu_title_edit_profile, R.string.club_setting_home_menu_title_notification_config,
            R.string.club_setting_home_menu_title_hidden_posts, R.string.club_setting_home_menu_title_club_info_config,
            R.string.club_setting_home_menu_title_subscription_plans).forEach { assertTrue(menus.toString(), str(it) in menus) }
        // The owner gets no leave item.
        assertFalse(str(R.string.club_setting_home_menu_title_leave_club) in menus)
        assertTrue(server.requests.contains("GET /api/club/me"))

        // Each menu opens its page; back has to return to settings before the next menu is tapped.
        mapOf(R.string.club_setting_home_menu_title_edit_profile to "ClubMemberProfileFragment",
            R.string.club_setting_home_menu_title_notification_config to "ClubNotificationConfigFragment",
            R.string.club_setting_home_menu_title_hidden_posts to "ClubHiddenPostsFragment",
            R.string.club_setting_home_menu_title_club_info_config to "ClubInfoConfigFragment",
        ).forEach { (menu, pageName) ->
            tap(str(menu))
            waitForPage(pageName)
            back()
            waitForPage("ClubSettingHomeFragment")
        }
    }

    @Test
    fun memberSettingsOfferLeavingInsteadOfTheOwnerMenus() {
        // A seed account that the test treats as a member, not the owner, of aurora.
        signIn("mina@vlum.example")
        settingsOf("aurora")
        waitUntil { str(R.string.club_setting_home_menu_title_leave_club) in texts() }

        val menus = texts()
        // The owner-only menus must all be missing.
        listOf(R.string.club_setting_home_menu_title_hidden_posts, R.string.club_setting_home_menu_title_club_info_config,
            R.string.club_setting_home_menu_title_subscription_plans).forEach { assertFalse(menus.toString(), str(it) in menus) }
        tap(str(R.string.club_setting_home_menu_title_leave_club))
        // Tapping leave only opens the leave page; the member is still on the server as not left.
        waitForPage("ClubLeaveFragment")
        assertTrue(server.members("aurora").any { it.nickname == "minalight" && !it.isLeft })
    }

    // ---- 21 member list and search ------------------------------------------------------------

    @Test
    fun memberListPagesThroughMembersAndSearchByNicknameNarrowsIt() {
        signIn("mina@vlum.example")
        // With two members to a page and more than two members, the full list needs at least two
        // requests, which is checked below.
        server.pageSize = 2
        tap(openClub("aurora"), R.id.memberCount)
        val page = waitForPage("ClubMemberListFragment")
        val list = view(page, R.id.list) as RecyclerView
        val members = server.members("aurora").filter { !it.isLeft }.map { it.nickname }
        assertTrue(members.size > 2)

        waitUntil { members.all { it in texts() } }
        // The adapter holds exactly one row per member who has not left.
        assertEquals(members.size, list.adapter!!.itemCount)
        assertTrue(server.requests.count { it == "GET /api/club/members" } >= 2)

        // The upper-case query must still find "minalight", so matching is expected to ignore
        // case.
        type(view(page, R.id.searchInput), "LIGHT")
        waitUntil { "minalight" in texts() && members.none { it != "minalight" && it in texts() } }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(server.requests.contains("GET /api/club/members/search"))

        // An empty query brings back the full member list.
        type(view(page, R.id.searchInput), "")
        waitUntil { members.all { it in texts() } }
        assertEquals(members.size, list.adapter!!.itemCount)
    }

    // ---- 20 notice list -------------------------------------------------------------------------

    @Test
    fun noticeListPagesThroughTheClubNoticesAndOpensOne() {
        signIn("mina@vlum.example")
        // One notice to a page and more than one notice means the list has to load at least two
        // pages.
        server.pageSize = 1
        val notices = server.posts("aurora").filter { it.isNotice && !it.isHidden && !it.isDeleted }
        assertTrue(notices.size > 1)
        tap(openClub("aurora"), R.id.noticeShowMoreButton)
        val page = waitForPage("ClubNoticeListFragment")

        waitUntil { notices.all { it.title in texts() } }
        assertEquals(notices.size, (view(page, R.id.noticeList) as RecyclerView).adapter!!.itemCount)
        assertTrue(server.requests.count { it == "GET /api/club/notice-posts" } >= 2)
        // The list shows notices only: no title of a post that is not a notice appears.
        assertFalse(server.posts("aurora").filter { !it.isNotice }.any { it.title in texts() })

        // Counted before the tap, so the wait below only matches a post request sent for this
        // detail page.
        val sent = server.requests.size
        tap(notices.last().title)
        waitForPage("ClubPostDetailFragment")
        waitUntil { "GET /api/club/post" in server.requests.drop(sent) }
    }

    // ---- 22 member profile ----------------------------------------------------------------------

    @Test
    fun memberProfileShowsTheClubProfileFromTheListAndFromAPostAuthor() {
        signIn("nova@aurora.example")
        val home = openClub("aurora")
        tap(home, R.id.memberCount)
        waitForPage("ClubMemberListFragment")
        // Opened from the member list first.
        tap("minalight")
        waitForPage("ClubMemberProfileFragment")
        waitUntil { "minalight" in texts() && str(R.string.club_member_profile_status_member) in texts() }
        // Kept so the texts can be compared with the profile opened from club home.
        val fromList = texts()
        assertTrue(server.requests.contains("GET /api/club/member/info"))

        back(); waitForPage("ClubMemberListFragment")
        back(); waitForPage("ClubHomeFragment")
        // Counted now, so the wait below needs a new info request for the profile opened from
        // home.
        val infoCalls = server.requests.count { it == "GET /api/club/member/info" }
        // Here "minalight" is tapped on club home, reached by going back twice, rather than in the
        // member list.
        tap("minalight")
        waitForPage("ClubMemberProfileFragment")
        waitUntil { "minalight" in texts() && server.requests.count { it == "GET /api/club/member/info" } > infoCalls }
        // Both routes must show exactly the same texts.
        assertEquals(fromList, texts())
    }

    // ---- 23 my club profile ---------------------------------------------------------------------

    private fun openMyClubProfileConfig(clubId: String): Fragment {
        // Path to the page: settings, then the edit profile menu, then the config button on the
        // member profile page.
        settingsOf(clubId)
        tap(str(R.string.club_setting_home_menu_title_edit_profile))
        tap(waitForPage("ClubMemberProfileFragment"), R.id.clubMemberProfileConfigButton)
        return waitForPage("ClubMemberProfileConfigFragment")
    }

    @Test
    fun myClubProfileNicknameAndImageAreSavedOnTheServer() {
        registerPicker()
        val (email, clubId) = newOwnerAndClub("Ivy", "Ivy's Garden")
        signIn(email, verified = false)
        val config = openMyClubProfileConfig(clubId)
        // Waits until the current club nickname shows in the form.
        waitUntil { (viewWithText("Ivy") != null) }

        type(view(config, R.id.nicknameInput), "Ivy Green")
        tap(config, R.id.editProfileImageButton)
        // The image button opens the content picker, which is then answered with a GIF.
        answerPicker("ivy.gif")
        tap(config, R.id.submitButton)

        waitForPage("ClubMemberProfileFragment")
        waitUntil { "Ivy Green" in texts() }
        val me = server.members(clubId).single { it.userId == server.userId(email) }
        assertEquals("Ivy Green", me.nickname)
        // The picked image is the last upload. Although a GIF was picked, this upload must be
        // stored as image/jpeg.
        val upload = server.uploads.last()
        assertEquals(upload.id, me.profileFileId)
        assertEquals("image/jpeg", upload.contentType)
    }

    @Test
    fun emptyOrOverlongClubNicknameIsRefused() {
        val (email, clubId) = newOwnerAndClub("Oak", "Oak Hall")
        signIn(email, verified = false)
        val config = openMyClubProfileConfig(clubId)
        waitUntil { viewWithText("Oak") != null }
        val submit = view(config, R.id.submitButton)

        // A nickname of blanks only must disable submit.
        type(view(config, R.id.nicknameInput), "   ")
        waitUntil { !submit.isEnabled }

        // Twenty-one characters, one over the limit the error text states: submit stays enabled,
        // and the refusal shows as a message.
        type(view(config, R.id.nicknameInput), "O".repeat(21))
        tap(submit)
        waitUntil { "A nickname can have at most 20 characters." in texts() }
        // The page stays open and the server keeps the old nickname; the new club's only member is
        // its owner.
        assertEquals("ClubMemberProfileConfigFragment", page()!!.javaClass.simpleName)
        assertEquals("Oak", server.members(clubId).single().nickname)
    }

    // ---- 25 club info -------------------------------------------------------------------------

    @Test
    fun ownerEditsTheClubInfoAndTheClubHomeShowsIt() {
        registerPicker()
        val (email, clubId) = newOwnerAndClub("Wren", "Wren's Nest")
        signIn(email, verified = false)
        // Kept to prove below that the profile image file id changes.
        val before = server.clubs().single { it.id == clubId }
        settingsOf(clubId)
        tap(str(R.string.club_setting_home_menu_title_club_info_config))
        val config = waitForPage("ClubInfoConfigFragment")
        waitUntil { viewWithText("Wren's Nest") != null }

        type(view(config, R.id.clubNameInput), "Wren's Aviary")
        type(view(config, R.id.clubDescriptionInput), "Birdsong recordings every week.")
        tap(config, R.id.editProfileImageButton)
        answerPicker("wren-profile.gif")
        // The wall image is chosen by tapping the wall image view itself.
        tap(config, R.id.wallPaperImageView)
        answerPicker("wren-wall.gif")
        tap(config, R.id.submitButton)

        // Submitting returns to the settings home, and going back from there reaches the club
        // home.
        waitForPage("ClubSettingHomeFragment")
        back()
        waitForPage("ClubHomeFragment")
        waitUntil { "Wren's Aviary" in texts() && "Birdsong recordings every week." in texts() }
        val after = server.clubs().single { it.id == clubId }
        assertEquals("Wren's Aviary", after.name)
        assertEquals("Birdsong recordings every week.", after.description)
        // The profile image gets a new file id, and the wall upload is stored as a GIF, unlike the
        // JPEG upload of a member's profile image.
        assertNotEquals(before.profileFileId, after.profileFileId)
        assertEquals("image/gif", server.uploads.single { it.id == after.wallFileId }.contentType)
        assertTrue(server.uploads.any { it.id == after.profileFileId })
    }

    // ---- 26 club notification settings --------------------------------------------------------

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The semantics nodes of the Compose screens shown in the window. */
    private fun composeNodes(): List<SemanticsNode> = views(current!!.window.decorView).filter { it.isShown }
        .filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
        }

    /**
     * The texts of a node's Text property; empty when the node has none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Centre in window coordinates: a view at (10, 100) that is 40 by 20 gives (30, 110).
     */
    private fun centre(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Offset(it[0] + v.width / 2f, it[1] + v.height / 2f) }

    /** The switch of the settings row titled [title]: the first switch below the title, beside it. */
    private fun switchOf(title: String): SwitchCompat? {
        // Top edge of the first Compose node with the title; null while no such node is shown.
        val top = composeNodes().firstOrNull { title in it.texts() }?.boundsInWindow?.top ?: return null
        // Of the shown switches whose centre lies below that top edge, the nearest is taken: with
        // a title top of 500 and switch centres at 480, 520 and 600, the one at 520.
        return views(current!!.window.decorView).filterIsInstance<SwitchCompat>().filter { it.isShown && centre(it).y > top }
            .minByOrNull { centre(it).y }
    }

    /** Taps [switch] as a finger would: the tap lands on the clickable area around it. */
    private fun tapSwitch(switch: SwitchCompat) {
        // The tap is made by invoking OnClick on the first Compose node whose bounds hold the
        // switch's centre; first() throws if there is none.
        val at = centre(switch)
        composeNodes().first { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(at) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun clubNotificationSettingsShowTheServersValuesAndATapSavesTheSwitch() {
        // Frames are paused and then handled by the harness's Compose frame driving, both before
        // anything is launched.
        ShadowChoreographer.setPaused(true)
        AppHarness.composeFramesAfterReset()
        val (email, clubId) = newOwnerAndClub("Lark", "Lark's Loft")
        signIn(email)
        settingsOf(clubId)
        tap(str(R.string.club_setting_home_menu_title_notification_config))
        waitForPage("ClubNotificationConfigFragment")
        // Waits for both switches and for Notices to be enabled before reading the values the
        // server sent.
        waitUntil { switchOf("New posts") != null && switchOf("Notices") != null && switchOf("Notices")!!.isEnabled }
        assertFalse(switchOf("New posts")!!.isChecked)
        assertTrue(switchOf("Notices")!!.isChecked)
        assertTrue(server.requests.contains("GET /api/user/club-noti-setting"))

        tapSwitch(switchOf("Notices")!!)
        // After the tap, Notices must be unchecked and enabled again.
        waitUntil { !switchOf("Notices")!!.isChecked && switchOf("Notices")!!.isEnabled }
        assertFalse(switchOf("New posts")!!.isChecked)
        // Only the changed key is stored for the account, with the club id in its name.
        assertEquals(mapOf<String, Any>("club.$clubId.newNotice" to false), server.notificationSettings(email))
    }

    // ---- 27 hidden posts ----------------------------------------------------------------------

    private fun http(email: String, method: String, path: String, body: JSONObject): JSONObject {
        // Calls the harness server directly, with a bearer token the server issues for the
        // account.
        val c = URL("${server.rootUrl}/api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer ${server.issueTokens(email).first}")
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Fails with the response code and error body on anything other than 200.
        check(c.responseCode == 200) { "$method $path: ${c.responseCode} ${c.errorStream?.readBytes()?.decodeToString()}" }
        return JSONObject(c.inputStream.readBytes().decodeToString())
    }

    /** A post the owner wrote in [clubId] and then hid, through the server's own routes. */
    private fun hiddenPost(email: String, clubId: String, title: String): String {
        // One text paragraph whose content is the title followed by a full stop.
        val block = JSONObject().put("type", "paragraph").put("contentType", "text").put("data", JSONObject().put("text", "$title.").put("markdown", false))
        // Creates the post and then hides it by its returned id.
        val id = http(email, "POST", "club/post", JSONObject().put("clubId", clubId).put("title", title).put("blocks", JSONArray().put(block))).getString("id")
        http(email, "PUT", "club/post/hide", JSONObject().put("id", id))
        return id
    }

    @Test
    fun hiddenPostsPageThroughTheHiddenPostsAndUnhidingOneShowsItInTheClubHomeAgain() {
        val (email, clubId) = newOwnerAndClub("Moss", "Moss Corner")
        val titles = listOf("Draft one", "Draft two", "Draft three")
        // The three hidden posts are made before signing in; with two to a page, the list needs at
        // least two requests.
        val ids = titles.map { hiddenPost(email, clubId, it) }
        server.pageSize = 2
        signIn(email, verified = false)
        settingsOf(clubId)
        tap(str(R.string.club_setting_home_menu_title_hidden_posts))
        val page = waitForPage("ClubHiddenPostsFragment")
        waitUntil { titles.all { it in texts() } }
        assertEquals(3, (view(page, R.id.postList) as RecyclerView).adapter!!.itemCount)
        assertTrue(server.requests.count { it == "GET /api/club/hidden-posts" } >= 2)

        tap("Draft two")
        val detail = waitForPage("ClubPostDetailFragment")
        // Several views can have the options button id; only a shown one is tapped.
        waitUntil { views(detail.requireView()).any { it.id == R.id.optionsButton && it.isShown } }
        tap(views(detail.requireView()).first { it.id == R.id.optionsButton && it.isShown })
        // The unhide option, then the confirm button of the dialog that follows.
        tap(str(R.string.club_post_options_unhide_title))
        tap(str(R.string.club_post_hide_dialog_unhide_button))

        waitForPage("ClubHiddenPostsFragment")
        waitUntil { "Draft two" !in texts() && "Draft one" in texts() }
        // Only the unhidden post changed on the server.
        assertFalse(server.posts(clubId).single { it.id == ids[1] }.isHidden)
        assertTrue(server.posts(clubId).filter { it.id != ids[1] }.all { it.isHidden })

        back(); waitForPage("ClubSettingHomeFragment")
        back(); waitForPage("ClubHomeFragment")
        waitUntil { "Draft two" in texts() }
        // Club home shows the unhidden post and none of the posts still hidden.
        assertFalse("Draft one" in texts() || "Draft three" in texts())
    }

}
