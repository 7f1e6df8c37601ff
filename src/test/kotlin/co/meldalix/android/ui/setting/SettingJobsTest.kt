/*
 * Drives the signed-in app through its settings screens under Robolectric. Each test checks both
 * what the screens show and what reached the test server: browser addresses carrying the access
 * token, saved notification and profile changes, logout, account deletion and the dev tools. Each
 * test creates an account with newAccount or uses an address the server already knows, signs it
 * in, and walks from the explore home to settings home through openSettings. Helpers read the
 * screen by walking the view tree and the Compose semantics trees. Every wait goes through
 * waitUntil, because frames are paused before each test and the app is reset after it.
 */
package co.meldalix.android.ui.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.webkit.MimeTypeMap
import co.meldalix.android.tap
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.component.dialog.DlConfirmBottomSheetDialogFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertFalse
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.ClipboardManager
import androidx.appcompat.widget.SwitchCompat
import co.meldalix.android.ui.setting.account.AccountManagementFragment
import co.meldalix.android.ui.setting.notification.NotificationConfigFragment
import co.meldalix.android.ui.setting.order.OrderHomeFragment
import co.meldalix.android.ui.setting.policy.PolicyHomeFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.follow
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.datastore.AuthPreference
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.data.state.MessagingState
import co.meldalix.android.repo.MessagingRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.auth.AuthActivity
import co.meldalix.android.ui.explore.ExploreHomeFragment
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.ui.setting.home.SettingHomeFragment
import co.meldalix.android.ui.setting.home.SettingHomeFragmentDirections
import co.meldalix.android.ui.setting.devTools.DevToolsFragment
import co.meldalix.android.ui.model.conf.BetaStageConfig
import co.meldalix.android.ui.model.conf.StageConfig
import co.meldalix.android.repo.ConfRepositoryImpl
import co.meldalix.android.data.datastore.SettingPreference
import androidx.navigation.fragment.findNavController
import co.meldalix.android.ui.setting.logout.LogoutDialogFragment
import co.meldalix.android.start.SignedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The settings screens, from the explore home of a signed-in app, against the replacement server. */
@RunWith(AndroidJUnit4::class)
class SettingJobsTest {
    /**
     * Reading server here only makes sure the harness's server exists before the first test starts
     * any activity.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    /**
     * The launcher's and main screen's endless progress animations would keep Robolectric's idle()
     * drawing frames for ever while an activity is set up; frames then follow the clock, which
     * waitUntil moves. Compose screens get their frames again after the last test's reset.
     */
    @Before fun framesFollowTheClock() {
        ShadowChoreographer.setPaused(true)
        AppHarness.composeFramesAfterReset()
    }

    /**
     * JUnit runs this after each test, pass or fail, so the next test starts the app anew.
     */
    @After fun resetApp() = AppHarness.resetApp()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use calls getInstance() again instead of keeping the instance from
     * when the test object was built.
     */
    private val repo get() = VlumRepository.getInstance()

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    fun theSubscriptionManagementDeeplinkOpensSettingsAndTheManagementPage() {
        signIn(newAccount("Sub"))
        // This drains the started-activity queue, so browsedUrl later reads the view intent fired
        // by this deep link and not one left over from sign-in.
        while (shadowOf(app).nextStartedActivity != null) Unit // the app was closed; the link is opened from outside
        // The view intent is aimed at LauncherActivity, and MainActivity is passed as the activity
        // the launch is expected to reach.
        AppHarness.launch(Intent(Intent.ACTION_VIEW, Uri.parse("vlum://account/settings/subscription-management"))
            .setClass(app, LauncherActivity::class.java), MainActivity::class.java)

        // The one link must both land on settings home and open a browser page whose query carries
        // the redirect path and the current access token.
        val url = Uri.parse(browsedUrl())
        assertTrue(page() is SettingHomeFragment)
        assertEquals("/mypage/manage", url.getQueryParameter("redirect"))
        assertEquals(repo.token!!.accessToken, url.getQueryParameter("accessToken"))
    }

    @Test
    fun settingsHomeShowsTheUserAndTheServersMenuAndEachItemOpensItsPage() {
        openSettings(newAccount("Hana"))
        waitToSee("Hana")
        for (item in listOf("Notices", "Help centre", "Version 1.4.1")) waitToSee(item)
        // A new, unverified account without a subscription must not see the
        // subscription-management item; compare
        // aVerifiedSubscriberManagesSubscriptionsFromSettingsHome.
        assertFalse(app.getString(R.string.setting_home_subscription_management_menu_title) in screen())
        // Help centre is clicked as a Compose row through tap. The fixed menu items below are
        // views found by clickView.
        tap("Help centre")
        assertEquals("https://www.service.example/help", browsedUrl())

        // Maps each native menu title to the page class it must open.
        val pages = mapOf(
            R.string.setting_home_default_profile_config_desc to DefaultProfileConfigFragment::class.java,
            R.string.setting_home_account_management_menu_title to AccountManagementFragment::class.java,
            R.string.setting_home_purchased_items_menu_title to OrderHomeFragment::class.java,
            R.string.setting_home_notification_config_menu_title to NotificationConfigFragment::class.java,
            R.string.setting_home_policy_menu_title to PolicyHomeFragment::class.java,
        )
        for ((title, page) in pages) {
            clickView(app.getString(title))
            // The test waits for isResumed as well as the page type, so the back press never
            // reaches a page that is still being set up.
            waitUntil { page.isInstance(page()) && page()!!.isResumed }
            (current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            // Back must return to settings home before the next title is searched, because
            // clickView looks only inside the current page.
            waitUntil { page() is SettingHomeFragment && page()!!.isResumed }
        }
        assertTrue("GET /api/managed-home-menu" in server.requests)
    }

    @Test
    fun aVerifiedSubscriberManagesSubscriptionsFromSettingsHome() {
        val email = newAccount("Sol", verified = true)
        // The server marks this verified account as a subscriber, and with that the subscription
        // item appears on settings home, unlike for the plain account in the previous test.
        server.makeSubscriber(email, "aurora")
        openSettings(email)
        clickView(app.getString(R.string.setting_home_subscription_management_menu_title))
        assertEquals("/mypage/manage", Uri.parse(browsedUrl()).getQueryParameter("redirect"))
    }

    @Test
    fun notificationSettingsShowTheServersValuesAndSaveAToggleThere() {
        val email = newAccount("Noa")
        openSettings(email)
        clickView(app.getString(R.string.setting_home_notification_config_menu_title))
        waitUntil { page() is NotificationConfigFragment && page()!!.isResumed }
        // The switches must show what the server holds for a new account: comments and replies on,
        // likes off.
        waitUntil { switchOf("Comments on my posts") == true && switchOf("Replies to my comments") == true && switchOf("Likes") == false }
        assertTrue("When someone likes your post or comment." in screen())

        // toggle clicks the first clickable node at or after the Likes title, which is expected to
        // be that row's switch.
        toggle("Likes")
        waitUntil { switchOf("Likes") == true }
        // Afterwards the server holds only a likeOnMyPost entry for this account, with notified
        // true and batchIntervalSeconds 86400.
        assertEquals(mapOf("likeOnMyPost" to mapOf("notified" to true, "batchIntervalSeconds" to 86400)), server.notificationSettings(email))
    }

    @Test
    fun accountManagementShowsTheLinkedAccountAndItsProvider() {
        // This address is not made by newAccount; the server already knows it and is expected to
        // show the nickname Jo and a provider for it.
        val email = "jo@gmail.example"
        openSettings(email)
        clickView(app.getString(R.string.setting_home_account_management_menu_title))
        waitUntil { page() is AccountManagementFragment && page()!!.isResumed }
        val uid = server.userId(email)!!
        for (text in listOf("Jo", email, app.getString(R.string.setting_account_management_provider_property_title), uid)) waitToSee(text)

        // Tapping the copy button must put the uid on the system clipboard as the first item of
        // its primary clip.
        tap(app.getString(R.string.setting_account_management_uid_copy_button))
        assertEquals(uid, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertTrue("GET /api/auth/me" in server.requests)
    }

    @Test
    fun logoutFromTheDialogEndsTheSessionOnTheServerAndHere() {
        val email = newAccount("Mina")
        // nanoTime makes the token unique, so the server's list for this account can only hold
        // this test's token.
        val fcmToken = "fcm-${System.nanoTime()}"
        openSettings(email)
        // This registers the FCM token through a fresh MessagingRepositoryImpl inside the
        // harness's call, so the server has a token for logout to remove.
        call { MessagingRepositoryImpl(MessagingPreference(app), MessagingState.getOrInit(), VlumUserApi.getOrInit()).syncFcmToken(FcmToken(fcmToken)) }
        assertEquals(listOf(fcmToken), server.fcmTokens(email))

        clickView(app.getString(R.string.setting_home_logout_title))
        // This waits until a resumed LogoutDialogFragment is among the nav host's child fragments.
        // Its text is then read from the dialog's own window, not from the activity's decor view.
        val dialog = dialog<LogoutDialogFragment>()
        assertTrue(app.getString(R.string.logout_dialog_desc) in screen(dialog.requireDialog().window!!.decorView))
        dialog.requireView().findViewById<View>(R.id.logoutButton)!!.tap()

        // Logging out must reach AuthActivity. The server must have seen the logout and dropped
        // the FCM token, and both locally stored tokens must be gone.
        follow(AuthActivity::class.java)
        waitUntil { repo.state.value is AppState.NotAuthed }
        // The screen texts are passed as the failure message, so a failed run shows what was on
        // screen.
        assertTrue(AppHarness.texts().toString(), app.getString(R.string.auth_home_google_button) in AppHarness.texts())
        assertTrue("POST /api/auth/logout" in server.requests)
        assertEquals(emptyList<String>(), server.fcmTokens(email))
        assertNull(runBlocking { AuthPreference(app).getTokenAsync() })
        assertNull(runBlocking { MessagingPreference(app).getFcmTokenAsync() })
    }

    @Test
    fun defaultProfileTakesANewNicknameAndPictureButNotAnEmptyNickname() {
        val email = newAccount("Ode")
        openSettings(email)
        clickView(app.getString(R.string.setting_home_default_profile_config_desc))
        waitUntil { page() is DefaultProfileConfigFragment && page()!!.isResumed }
        val page = page()!!.requireView()
        val nickname = page.findViewById<DlTextArea>(R.id.nicknameInput)!!
        val save = page.findViewById<View>(R.id.submitButton)!!
        // Editing starts only once the nickname loaded for this account shows in the input.
        waitUntil { nickname.getText().toString() == "Ode" }

        nickname.setText("Odette")
        waitUntil { save.isEnabled }
        // A nickname that is only a space counts as empty, so the save button must turn off again.
        nickname.setText(" ")
        waitUntil { !save.isEnabled }
        // A valid nickname is restored before the picture is picked, so save can be enabled again.
        nickname.setText("Odette")
        page.findViewById<View>(R.id.editProfileImageButton)!!.tap()
        pickImage()
        waitUntil { save.isEnabled }
        save.tap()

        waitUntil { page() is SettingHomeFragment && page()!!.isResumed }
        val profile = server.profile(email)!!
        assertEquals("Odette", profile.nickname)
        // The profile must point at the most recent upload, which is the GIF picked above.
        assertEquals(server.uploads.last().id, profile.profileFileId)
        waitToSee("Odette")
    }

    @Test
    fun verifiedProfileTakesANewNicknameAndPicture() {
        val email = newAccount("Vera", verified = true)
        openSettings(email)
        // A verified account opens the verified profile page, whose changes go to verifiedNickname
        // and verifiedProfileFileId instead of the default profile fields.
        clickView(app.getString(R.string.setting_home_verified_profile_config_desc))
        waitUntil { page() is VerifiedProfileConfigFragment && page()!!.isResumed }
        val page = page()!!.requireView()
        val nickname = page.findViewById<DlTextArea>(R.id.nicknameInput)!!
        waitUntil { nickname.getText().toString() == "Vera" }

        nickname.setText("Vera Live")
        page.findViewById<View>(R.id.editProfileImageButton)!!.tap()
        pickImage()
        val save = page.findViewById<View>(R.id.submitButton)!!
        waitUntil { save.isEnabled }
        save.tap()

        waitUntil { page() is SettingHomeFragment && page()!!.isResumed }
        val profile = server.profile(email)!!
        assertEquals("Vera Live", profile.verifiedNickname)
        assertEquals(server.uploads.last().id, profile.verifiedProfileFileId)
        waitToSee("Vera Live")
    }

    @Test
    fun deletingTheAccountWithFeedbackEndsItAndReturnsToAuthHome() {
        val email = newAccount("Dee")
        openSettings(email)
        clickView(app.getString(R.string.setting_home_account_management_menu_title))
        tap(app.getString(R.string.setting_account_management_delete_account_menu_title))
        waitUntil { page() is DeleteAccountFragment && page()!!.isResumed }
        val page = page()!!.requireView()
        val delete = page.findViewById<View>(R.id.submitButton)!!
        page.findViewById<DlTextArea>(R.id.feedbackInput)!!.setText("Moving to another app")
        // The test waits for the delete button to be enabled once feedback has been typed, and
        // only then taps it.
        waitUntil { delete.isEnabled }
        delete.tap()
        // Delete first asks in a bottom-sheet confirmation, and only its positive button goes on
        // with the deletion.
        val confirm = dialog<DlConfirmBottomSheetDialogFragment>()
        assertTrue(app.getString(R.string.setting_delete_account_confirm_dialog_title) in screen(confirm.requireDialog().window!!.decorView))
        confirm.requireView().findViewById<View>(R.id.positiveButton)!!.tap()

        follow(AuthActivity::class.java)
        waitUntil { app.getString(R.string.auth_home_google_button) in AppHarness.texts() }
        // After deletion the server has no profile for the email and has recorded the feedback
        // text, and the local auth token is cleared.
        assertNull(server.profile(email))
        assertTrue(server.feedback.toString(), "Moving to another app" in server.feedback)
        assertNull(runBlocking { AuthPreference(app).getTokenAsync() })
    }

    @Test
    fun aClubOwnerIsToldWhyTheAccountCannotBeDeleted() {
        // The server already knows this address as the owner of a club, which blocks the deletion.
        val email = "rin@lantern.example"
        openSettings(email)
        clickView(app.getString(R.string.setting_home_account_management_menu_title))
        tap(app.getString(R.string.setting_account_management_delete_account_menu_title))
        waitUntil { page() is DeleteAccountFragment && page()!!.isResumed }

        // The page must explain the block by naming the club.
        waitUntil { "You own the club 'Lantern Reading Room'. Hand it over before deleting your account." in screen() }
        val page = page()!!.requireView()
        page.findViewById<DlTextArea>(R.id.feedbackInput)!!.setText("I want to leave")
        // Advancing the main looper by 300 ms lets the page react to the typed feedback. Even so,
        // submit must stay disabled and the profile must remain on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(page.findViewById<View>(R.id.submitButton)!!.isEnabled)
        assertTrue(server.profile(email) != null)
    }

    @Test
    fun ordersAndPaymentsOpenTheirPagesThroughTheBridge() {
        openSettings(newAccount("Ora"))
        clickView(app.getString(R.string.setting_home_purchased_items_menu_title))
        val pages = mapOf(
            R.string.setting_order_home_subscribed_tiers_menu_title to "/mypage/pay/subscription",
            R.string.setting_order_home_purchased_items_menu_title to "/mypage/pay/order-list",
            R.string.setting_order_home_payment_method_management_menu_title to "/mypage/pay/cards",
        )
        // Each order item opens the same bridge address, and the items differ only in the redirect
        // path in the query.
        for ((title, path) in pages) {
            tap(app.getString(title))
            val url = Uri.parse(browsedUrl())
            // Dropping the query leaves the bare bridge address for comparison.
            assertEquals("https://www.service.example/bridge", url.buildUpon().clearQuery().build().toString())
            assertEquals(path, url.getQueryParameter("redirect"))
            assertEquals(repo.token!!.accessToken, url.getQueryParameter("accessToken"))
        }
    }

    @Test
    fun policiesOpenTheLegalPages() {
        openSettings(newAccount("Pol"))
        clickView(app.getString(R.string.setting_home_policy_menu_title))
        // Both legal pages open as plain addresses, without the bridge or an access token.
        tap(app.getString(R.string.setting_policy_home_terms_menu_title))
        assertEquals("https://www.app-site.example/legal/terms-of-service", browsedUrl())
        tap(app.getString(R.string.setting_policy_home_pp_menu_title))
        assertEquals("https://www.app-site.example/legal/privacy-policy", browsedUrl())
    }

    @Test
    fun devToolsAreHiddenInTheRealStageAndRefuseAPreviewStageWithoutAName() {
        val home = openSettings(newAccount("Dev"))
        // The dev-tools menu item is GONE in this stage, so the page is reached by navigating
        // directly with the generated direction.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.devToolsMenu)!!.visibility)

        home.findNavController().navigate(SettingHomeFragmentDirections.actionSettingHomeToDevTools())
        waitUntil { page() is DevToolsFragment && page()!!.isResumed }
        // Preview is selected with no name typed, and apply is pressed.
        tap(app.getString(R.string.setting_dev_tools_beta_api_stage_select_item_preview))
        tap(app.getString(R.string.setting_dev_tools_apply_button))

        waitUntil { "invalid previewName" in screen() }
        // The stored beta stage must still be the default, read back through a fresh
        // ConfRepositoryImpl; this fits BetaStageConfig.from refusing a blank preview name.
        assertEquals(BetaStageConfig(StageConfig.Default), call { ConfRepositoryImpl(SettingPreference(app)).getBetaStageConfig() })
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A new email account named [nickname]; returns its email. */
    private fun newAccount(nickname: String, verified: Boolean = false): String =
        "${nickname.lowercase()}.${System.nanoTime()}@settings.example".also { server.createEmailAccount(it, "settings-pass-1", nickname, verified) }

    /** Answers the image picker the app opened, as a person picking a small GIF from the gallery. */
    private fun pickImage() {
        // Each call uses a fresh file name in the app cache directory, so an earlier pick is never
        // reused.
        val file = File(app.cacheDir, "picked-${System.nanoTime()}.gif")
        // This writes a 48 by 48 image filled orange as real GIF data, not just a file with a .gif
        // name.
        ImageIO.write(BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB).also { it.createGraphics().run { color = java.awt.Color.ORANGE; fillRect(0, 0, 48, 48) } }, "gif", file)
        // This maps the gif extension to image/gif, so the app can resolve the picked file's type
        // from its extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("gif", "image/gif")
        var request: Intent? = null
        // This polls the current activity until it has started an activity for result, and keeps
        // that intent. Reading it takes it off the shadow's queue.
        waitUntil { shadowOf(current!!).nextStartedActivityForResult?.intent?.also { request = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, request!!.action)
        // RESULT_OK with the file URI as data is delivered back to the same activity, as a gallery
        // app would do.
        shadowOf(current!!).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Starts the app signed in as [email] (as after an earlier log-in) and opens settings from the explore home. */
    private fun openSettings(email: String): SettingHomeFragment {
        signIn(email)
        // Signing in restarts the launcher, and follow is given MainActivity as the activity that
        // launch should reach.
        follow(MainActivity::class.java)
        waitUntil { page() is ExploreHomeFragment && page()!!.isResumed }
        // The settings button is a plain view on the explore page, so it is tapped with the view
        // tap extension.
        page()!!.requireView().findViewById<View>(R.id.settingButton)!!.tap()
        waitUntil { page() is SettingHomeFragment && page()!!.isResumed }
        return page() as SettingHomeFragment
    }

    /** Signs [email] in as after an earlier log-in; the app then restarts its launcher. */
    private fun signIn(email: String) = SignedIn.logIn(email)

    /**
     * This is null while the current activity is not a FragmentActivity or holds no main nav host;
     * page() and dialog() go through it.
     */
    private val navHost get() = (current as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.mainNavHostFragment) as? NavHostFragment

    /** The page the main navigation shows. */
    private fun page(): Fragment? = navHost?.childFragmentManager?.primaryNavigationFragment

    /**
     * Dialogs are looked for among the nav host's child fragments. The function waits until one of
     * type D is resumed, then returns the first fragment of that type found there.
     */
    private inline fun <reified D : DialogFragment> dialog(): D {
        waitUntil { navHost?.childFragmentManager?.fragments?.any { it is D && it.isResumed } == true }
        return navHost!!.childFragmentManager.fragments.first { it is D } as D
    }

    /**
     * When waitUntil gives up with an IllegalStateException, this turns it into an AssertionError
     * that lists what the screen did show.
     */
    private fun waitToSee(text: String) = try {
        waitUntil { text in screen() }
    } catch (e: IllegalStateException) {
        throw AssertionError("'$text' not shown; the screen shows ${screen()}", e)
    }

    /** What a person reads on screen: view texts and Compose texts, top to bottom. */
    private fun screen(root: View? = current?.window?.decorView): List<String> = when {
        // A view that is not shown is skipped with all its children, so text inside a gone or
        // invisible view is never counted.
        root == null || !root.isShown -> emptyList()
        // A Compose host is read from its merged semantics nodes and not as a ViewGroup, so its
        // texts come level by level through the semantics tree.
        root is ViewRootForTest -> composeNodes(root).flatMap { it.texts() }
        // Blank texts are dropped, so a TextView adds at most one entry.
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are visited in index order, each one fully before the next.
        root is ViewGroup -> (0 until root.childCount).flatMap { screen(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds each shown Compose host under root. It does not look inside a host once found, so a
     * host nested in another is not listed separately.
     */
    private fun composeRoots(root: View? = current?.window?.decorView): List<ViewRootForTest> = when {
        root == null || !root.isShown -> emptyList()
        root is ViewRootForTest -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { composeRoots(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the merged tree one level at a time: each step maps a level to all its children and
     * stops at the first empty level. Flattening then gives the nodes in breadth-first order, e.g.
     * root, its children, then its grandchildren.
     */
    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> =
        generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().toList()

    private fun composeNodes() = composeRoots().flatMap { composeNodes(it) }

    /**
     * The Text property holds a list of AnnotatedString, and a node without it gives an empty
     * list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the Compose row that shows [text]. */
    private fun tap(text: String) {
        // This is a lambda and not a value, so the lookup runs again against the current tree
        // after the wait. A node matches only if it shows the text and has a click action.
        val row = { composeNodes().firstOrNull { text in it.texts() && SemanticsActions.OnClick in it.config } }
        waitUntil { row() != null }
        // The click action is invoked directly through semantics, without touch events.
        row()!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Clicks the clickable view around the text [text] on the page. */
    private fun clickView(text: String) {
        // A depth-first search for the first shown TextView whose text equals text exactly,
        // children in index order.
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Only the current page's view is searched, so text in a dialog, or in the activity
        // outside the page, is never found here.
        waitUntil { find(page()!!.requireView()) != null }
        // This climbs from the TextView, itself included, through its parents to the nearest view
        // with a click listener and taps that. first throws if no such view exists.
        generateSequence(find(page()!!.requireView()) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
    }

    /**
     * Whether the switch in the row titled [title] shows on; null while no such row shows. The
     * switch is a SwitchCompat in an AndroidView (no ToggleableState in the semantics): the one
     * whose centre lies between the row's title and subtitle.
     */
    private fun switchOf(title: String): Boolean? {
        // Unmerged nodes in preorder keep the title and subtitle as separate nodes in reading
        // order, which the row bounds below rely on.
        val nodes = composeRoots().flatMap { preorder(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Returning null while no node shows the title keeps waitUntil polling.
        val i = nodes.indexOfFirst { title in it.texts() }.takeIf { it >= 0 } ?: return null
        val rowTop = nodes[i].boundsInWindow.top
        // The row runs from the title's top to the bottom of the next node with text, taken as its
        // subtitle, or to the title's own bottom if there is none. For example, a title top of 100
        // and a subtitle bottom of 160 accept a switch centred at 130.
        val rowBottom = nodes.drop(i + 1).firstOrNull { it.texts().isNotEmpty() }?.boundsInWindow?.bottom ?: nodes[i].boundsInWindow.bottom
        // The switch's vertical centre is taken in window coordinates to compare with
        // boundsInWindow. The first SwitchCompat in the page whose centre falls in the span
        // decides the result.
        return views(page()!!.requireView()).filterIsInstance<SwitchCompat>().firstOrNull { s ->
            val at = IntArray(2).also { s.getLocationInWindow(it) }
            (at[1] + s.height / 2f) in rowTop..rowBottom
        }?.isChecked
    }

    /** Taps the switch of the row titled [title]: the first clickable after its title. */
    private fun toggle(title: String) {
        val nodes = composeRoots().flatMap { preorder(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The search starts at the title's node, itself included, and takes the first node with a
        // click action. A missing title gives indexOfFirst -1, and drop then throws and fails the
        // test.
        nodes.drop(nodes.indexOfFirst { title in it.texts() }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Parents come before their children, and children keep their order, unlike the level order of
     * composeNodes.
     */
    private fun preorder(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { preorder(it) }

    /**
     * Every view under v, v first, depth first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The address of the web page the app opened in a browser tab. */
    private fun browsedUrl(): String {
        var intent: Intent? = null
        // This polls the app's started-activity queue, throwing away intents that are not view
        // intents, until a view intent appears. Each call uses up what it reads, so two calls in a
        // row report two different openings.
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { intent = it } != null }
        return intent!!.data.toString()
    }
}
