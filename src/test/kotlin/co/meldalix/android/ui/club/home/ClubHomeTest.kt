package co.meldalix.android.ui.club.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.isOnScreen
import co.meldalix.android.tap
import co.meldalix.android.ui.club.home.subscriptionStatusDialog.ClubHomeSubscriptionStatusDialogFragment
import co.meldalix.android.ui.club.join.ClubJoinDialogFragment
import co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogFragment
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.start.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.UUID

/** Club home and membership, reached through a `vlum://home/club/{id}` link. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClubHomeTest {
    companion object {
        /**
         * Reading server starts it once for the class, before any test signs in.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Formats a string resource with its arguments, so expected texts follow the app's own
     * strings.
     */
    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    @After fun reset() {
        // The first test lowers the page size to 2. Restoring 20 keeps later tests on the usual
        // paging.
        server.pageSize = 20
        AppHarness.resetApp()
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A new fan account, so tests don't share server state. */
    private fun newFan(nickname: String = "fan"): String =
        "$nickname-${UUID.randomUUID().toString().take(8)}@vlum.example".also { server.createEmailAccount(it, "pw-123456", nickname) }

    private fun logIn(email: String, verified: Boolean = false) = SignedIn.logIn(email, verified = verified)

    /** Opens the club's link as Android hands it to the launcher, and waits for the club's name. */
    private fun openClubHome(email: String, clubId: String, verified: Boolean = false, setup: () -> Unit = {}): ClubHomeFragment {
        logIn(email, verified)
        // setup runs after sign-in but before the link opens, so server changes made there are in
        // place when the home first loads.
        setup()
        val intent = Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("vlum://home/club/$clubId"))
        AppHarness.launch(intent, MainActivity::class.java)
        // Throws if the server has no club with this id.
        val name = server.clubs().first { it.id == clubId }.name
        waitUntil { name in texts() }
        // single() fails unless exactly one ClubHomeFragment is present.
        return fragments().filterIsInstance<ClubHomeFragment>().single()
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager = (current as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown view whose text is [text], in [root] (the activity's window by default). */
    private fun shown(text: String, root: View = current!!.window.decorView): TextView =
        views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    private fun tap(text: String, root: View = current!!.window.decorView) {
        var v: View = shown(text, root)
        // Climbs from the text to its nearest clickable ancestor, since rows and buttons often
        // take taps on a container rather than on the label.
        while (!v.isClickable) v = v.parent as View
        v.tap()
    }

    /** The visible tab's post list (not the pager's own RecyclerView). */
    private fun postList(home: ClubHomeFragment): RecyclerView =
        views(home.requireView().requireViewById<View>(R.id.postListViewPager)).filterIsInstance<RecyclerView>()
            .first { it.isShown && it.parent !is androidx.viewpager2.widget.ViewPager2 }

    /** The post list row showing [title] in the visible tab. */
    private fun postRow(home: ClubHomeFragment, title: String): View {
        val list = postList(home)
        // Only laid-out children are searched, so the row must already be on screen.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row).any { it is TextView && it.text == title } }
    }

    /** Scrolls [list] item by item and returns, in order, which of [wanted] each laid-out item shows. */
    private fun itemTexts(list: RecyclerView, wanted: List<String>): List<String> {
        // Waits until the list holds exactly as many items as wanted. For each position it then
        // scrolls there, waits for the holder, and takes the first of that item's texts that
        // appears in wanted. For notices [A, B], positions 0 and 1 give the titles in the order
        // shown.
        waitUntil { list.adapter!!.itemCount == wanted.size }
        return (0 until wanted.size).map { i ->
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            views(list.findViewHolderForAdapterPosition(i)!!.itemView).filterIsInstance<TextView>().map { it.text.toString() }.first { it in wanted }
        }
    }

    /** Scrolls the visible post list until the row showing [title] is laid out, and returns it. */
    private fun scrolledPostRow(home: ClubHomeFragment, title: String): View {
        val list = postList(home)
        // Scrolling the list up first folds the club's info away, as a swipe does.
        home.requireView().requireViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        // Scans at most 100 positions. Waiting for itemCount > i gives paging time to load the
        // next page as the scroll nears the end, so rows past the first page are reached.
        for (i in 0 until 100) {
            waitUntil { list.adapter!!.itemCount > i }
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (views(row).any { it is TextView && it.text.toString() == title }) return row
        }
        error("no row shows $title")
    }

    private fun semantics(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    /**
     * The Text property holds a list, and nodes without it give an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts a Compose screen under [root] shows. */
    private fun composeTexts(root: View) = semantics(root).flatMap { it.texts() }

    private fun composeTap(root: View, text: String) {
        var n: SemanticsNode? = semantics(root).first { text in it.texts() }
        // Climbs to the nearest ancestor with a click action. n!! fails if no node up to the root
        // has one.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun dialog(tag: Class<out DialogFragment>): DialogFragment? =
        fragments().filterIsInstance(tag).firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    fun clubHomeShowsInfoNoticesAndPagedPostTabs() {
        // A page size of 2 forces the post list through several cursor pages.
        server.pageSize = 2
        val home = openClubHome("nova@aurora.example", "aurora", verified = true)
        val club = server.clubs().first { it.id == "aurora" }
        // Deleted and hidden posts are not expected on the list.
        val posts = server.posts("aurora").filter { !it.isDeleted && !it.isHidden }
        val notices = posts.filter { it.isNotice }

        // Waits for the checklist's label, which shows that the club's data has loaded.
        waitUntil { str(R.string.edit_club_guide_label) in texts() }
        val screen = texts()
        assertTrue(screen.toString(), club.memberCount.toString() in screen)
        val name = home.requireView().requireViewById<TextView>(R.id.clubHomeProfileName)
        assertTrue("the club's name shows beside its picture", name.text == club.name && name.isOnScreen())
        // The show-more button's text includes the number of notices.
        assertTrue(screen.toString(), str(R.string.club_home_notice_list_show_more_button, notices.size.toString()) in screen)
        assertTrue(screen.toString(), str(R.string.club_home_post_list_tab_title_default) in screen)
        assertTrue(screen.toString(), str(R.string.club_home_post_list_tab_title_subscription) in screen)
        // This account is not offered the join button.
        assertFalse(screen.toString(), str(R.string.club_home_profile_join_club_button) in screen)

        // The notices strip scrolls sideways: each notice is laid out once scrolled to, newest first.
        assertEquals(notices.map { it.title }, itemTexts(home.requireView().requireViewById(R.id.noticeList), notices.map { it.title }))
        // The owner's checklist comes from the server's initial settings.
        assertEquals(listOf("Describe your club", "Write the first post", "Open your club"),
            itemTexts(home.requireView().requireViewById(R.id.initialSettingList), listOf("Describe your club", "Write the first post", "Open your club")))

        // The list pages through the server's cursor, pageSize posts at a time, down to the oldest.
        scrolledPostRow(home, posts.last().title)
        val list = postList(home)
        // Once the oldest post is laid out, the adapter must hold every visible post.
        assertEquals(posts.size, list.adapter!!.itemCount)
        // At 2 posts a page, n posts need at least n / 2 requests. For 7 posts the bound is 3,
        // while the pages 2, 2, 2, 1 take 4.
        assertTrue(server.requests.count { it == "GET /api/club/posts" } >= posts.size / 2)

        // The subscription tab lists only the subscription posts, from their own route.
        tap(str(R.string.club_home_post_list_tab_title_subscription))
        val subscriptionPosts = posts.filter { it.isSubscriptionPost }
        waitUntil { "GET /api/club/subscription-posts" in server.requests }
        // A lambda, so the lists are found again on every check, since the pager may create the
        // subscription tab's list only later.
        val lists = { views(home.requireView().requireViewById(R.id.postListViewPager)).filterIsInstance<RecyclerView>().filter { it.parent !is androidx.viewpager2.widget.ViewPager2 } }
        // Passes once any tab list holds exactly as many items as there are subscription posts.
        waitUntil { lists().any { l -> l.adapter?.itemCount == subscriptionPosts.size } }
    }

    @Test
    fun ownerMakesThePrivateClubPublicFromTheChecklist() {
        val home = openClubHome("rin@lantern.example", "lantern", verified = true)
        waitUntil { str(R.string.edit_club_guide_label) in texts() }
        val checklist = home.requireView().requireViewById<RecyclerView>(R.id.initialSettingList)
        // Finds the button in the checklist row titled "Open your club". It is null while that row
        // is not laid out.
        fun openItemButton(): View? = views(checklist).firstOrNull { it.id == R.id.clubInitialSettingItemButton &&
            (it.parent as View).requireViewById<TextView>(R.id.clubInitialSettingItemTitle).text == "Open your club" }
        // Scrolls to the last checklist item so that the row gets laid out.
        checklist.scrollToPosition(checklist.adapter!!.itemCount - 1)
        waitUntil { openItemButton()?.isEnabled == true }

        openItemButton()!!.tap()
        waitUntil { dialog(MakeClubPublicDialogFragment::class.java) != null }
        val sheet = dialog(MakeClubPublicDialogFragment::class.java)!!.requireDialog().window!!.decorView!!
        assertTrue(str(R.string.club_make_public_dialog_title) in texts(sheet))
        sheet.requireViewById<View>(R.id.makePublicButton).tap()

        waitUntil { dialog(MakeClubPublicDialogFragment::class.java) == null }
        // The dialog closing is not enough. The server must record the club as public.
        waitUntil { server.clubs().first { it.id == "lantern" }.isPublic }
        // Once the club is public, its checklist item turns off.
        waitUntil { openItemButton()?.isEnabled == false }
    }

    @Test
    fun leaveClubAfterReadingThePolicy() {
        val email = newFan()
        openClubHome(email, "aurora") {
            // Joins through the repository during setup, so the home first opens for a member.
            call { ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()).joinClub("aurora", "leaving_fan", null) }
        }
        // Precondition: the fan is an active member before leaving.
        assertTrue(server.members("aurora").any { it.userId == server.userId(email) && !it.isLeft })
        current!!.window.decorView.requireViewById<View>(R.id.clubHomeSettingsButton).tap()
        waitUntil { current!!.window.decorView.findViewById<View>(R.id.leaveClubMenu)?.isShown == true }
        current!!.window.decorView.requireViewById<View>(R.id.leaveClubMenu).tap()

        // The leave policy text must show before the leave button is tapped.
        waitUntil { texts().any { it.startsWith("If you leave the club") } }
        current!!.window.decorView.requireViewById<View>(R.id.leaveButton).tap()

        waitUntil { str(R.string.club_join_result_leaved_snack_bar_desc) in texts() }
        // The member record stays after leaving and is only marked as left.
        assertTrue(server.members("aurora").single { it.userId == server.userId(email) }.isLeft)
        waitUntil { str(R.string.club_home_profile_join_club_button) in texts() }
    }

    @Test
    fun subscriptionStatusDialogResubscribesAStoppedSubscription() {
        val email = newFan()
        // An active subscriber who has asked to stop, so the status dialog offers to subscribe
        // again.
        server.makeSubscriber(email, "aurora", stopRequested = true)
        openClubHome(email, "aurora")
        waitUntil { str(R.string.club_home_profile_subscribed_button) in texts() }

        tap(str(R.string.club_home_profile_subscribed_button))
        waitUntil { dialog(ClubHomeSubscriptionStatusDialogFragment::class.java) != null }
        var sheet = dialog(ClubHomeSubscriptionStatusDialogFragment::class.java)!!.requireDialog().window!!.decorView!!
        val again = str(R.string.club_home_subscription_status_dialog_subscribe_again_button)
        // composeTexts reads the sheet again on each check, since the Compose content loads after
        // the dialog opens.
        waitUntil { again in composeTexts(sheet) }
        // The sheet shows the plan's name and when it ends.
        assertTrue(composeTexts(sheet).toString(), composeTexts(sheet).any { it.startsWith("Aurora Basic") })
        assertTrue(composeTexts(sheet).toString(), composeTexts(sheet).any { it.startsWith("Ends on ") })

        composeTap(sheet, again)
        waitUntil { dialog(ClubHomeSubscriptionStatusDialogFragment::class.java) == null }
        // The resubscribe goes to the server's subscribe route.
        assertTrue("POST /api/club/subscribe" in server.requests)

        // The home reloads: the subscription runs on, so the dialog no longer offers to resume it.
        waitUntil { str(R.string.club_home_profile_subscribed_button) in texts() }
        tap(str(R.string.club_home_profile_subscribed_button))
        waitUntil { dialog(ClubHomeSubscriptionStatusDialogFragment::class.java) != null }
        sheet = dialog(ClubHomeSubscriptionStatusDialogFragment::class.java)!!.requireDialog().window!!.decorView!!
        waitUntil { composeTexts(sheet).any { it.startsWith("Aurora Basic") } }
        // The subscription now runs on, so subscribing again is no longer offered.
        assertFalse(composeTexts(sheet).toString(), again in composeTexts(sheet))
        assertTrue(server.members("aurora").single { it.userId == server.userId(email) }.isSubscriber)
    }

    @Test
    fun subscribeOpensTheBridgePageAndSubscriptionPostsStayMasked() {
        val email = newFan()
        val home = openClubHome(email, "aurora")
        waitUntil { str(R.string.club_home_profile_subscription_button) in texts() }
        tap(str(R.string.club_home_profile_subscription_button))

        // Subscribing leaves the app through a started VIEW intent instead of an in-app screen.
        val tab = shadowOf(current!!).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        val page = tab.data!!
        assertEquals("/bridge", page.path)
        // The redirect is the website's tiers page of the club, which links back to the club home.
        val redirect = Uri.parse(page.getQueryParameter("redirect"))
        assertEquals(listOf("club", "aurora", "subscription"), redirect.pathSegments)
        assertEquals("vlum://home/club/aurora", redirect.getQueryParameter("deep"))
        // The token must match the repository's current access token.
        assertEquals(VlumRepository.getInstance().token!!.accessToken, page.getQueryParameter("accessToken"))

        tap(str(R.string.club_home_post_list_tab_title_subscription))
        val post = server.posts("aurora").first { it.isSubscriptionPost }
        waitUntil { post.title in texts() }
        val row = postRow(home, post.title)
        // A masked row shows its preview layout but hides the image inside it.
        assertTrue(row.requireViewById<View>(R.id.previewImageLayout).isShown)
        assertFalse(row.requireViewById<View>(R.id.previewImageView).isShown)
        // Tapping subscribe alone does not make the fan a subscriber.
        assertFalse(server.members("aurora").any { it.userId == server.userId(email) && it.isSubscriber })
    }

    @Test
    fun joinClubWithNicknameAndProfileImage() {
        val email = newFan()
        openClubHome(email, "aurora")
        tap(str(R.string.club_home_profile_join_club_button))
        waitUntil { dialog(ClubJoinDialogFragment::class.java) != null }
        val sheet = dialog(ClubJoinDialogFragment::class.java)!!.requireDialog().window!!.decorView!!
        val input = views(sheet).filterIsInstance<EditText>().single()
        val join = sheet.requireViewById<View>(R.id.confirmButton)
        // The nickname comes pre-filled, and the join button starts on.
        waitUntil { input.text.isNotEmpty() && join.isEnabled }

        // An empty nickname is refused: the join button stays off.
        input.setText("")
        waitUntil { !join.isEnabled }
        input.setText("aurora_newbie")
        waitUntil { join.isEnabled }

        // The profile image comes from the content picker.
        sheet.requireViewById<android.widget.ImageView>(R.id.profileImageView).tap()
        // The picker is answered right after the tap that started it.
        answerImagePicker()
        waitUntil { sheet.requireViewById<android.widget.ImageView>(R.id.profileImageView).drawable != null }

        join.tap()
        waitUntil { dialog(ClubJoinDialogFragment::class.java) == null }
        waitUntil { str(R.string.club_join_result_joined_snack_bar_desc) in texts() }
        val member = server.members("aurora").single { it.userId == server.userId(email) }
        assertEquals("aurora_newbie", member.nickname)
        assertFalse(member.isLeft)
        // The chosen picture reaches the server as a member profile image upload.
        assertTrue(server.uploads.any { it.type == "clubMemberProfileImage" })
        waitUntil { str(R.string.club_home_profile_join_club_button) !in texts() }
    }

    @Test
    fun likeAndUnlikeAPostFromTheList() {
        val email = newFan()
        server.makeSubscriber(email, "aurora") // a member (subscriber) may like any post
        val home = openClubHome(email, "aurora")
        val post = server.posts("aurora").first { it.title == "Setlist guesses" }
        // Waits for the newest post, which shows that the first page has loaded.
        waitUntil { server.posts("aurora").first().title in texts() }
        val uid = server.userId(email)!!

        // The row is looked up again on each call, since rebinding can replace its views.
        fun like() = scrolledPostRow(home, post.title).requireViewById<ViewGroup>(R.id.likeLayout)
        // Child 0 is the like toggle and child 1 the count, so the pair is (checked, count text).
        fun likeState() = like().let { (it.getChildAt(0) as CompoundButton).isChecked to (it.getChildAt(1) as TextView).text.toString() }
        // With a likeCount of 3, this expects false to "3" now and true to "4" after a tap.
        assertEquals(false to post.likeCount.toString(), likeState())
        like().tap()
        waitUntil { likeState() == true to (post.likeCount + 1).toString() }
        // The UI change must also reach the server's like list.
        waitUntil { uid in server.postLikes(post.id) }

        like().tap()
        waitUntil { likeState() == false to post.likeCount.toString() }
        waitUntil { uid !in server.postLikes(post.id) }
    }

    // ---- the picker -------------------------------------------------------------------------

    /** Answers the content picker's intent as Android would: with a content URI of a WebP image. */
    private fun answerImagePicker() {
        val activity = current!!
        // Takes the last intent the activity started for a result, which should be the picker's.
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        val file = File(app.cacheDir, "picked-${UUID.randomUUID()}.webp")
        // A 64 by 64 magenta bitmap saved as lossless WebP in the cache folder.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it) }
        // Registers the provider under its authority, so content URIs using it resolve.
        Robolectric.setupContentProvider(PickedImages::class.java, PickedImages.AUTHORITY)
        val uri = Uri.parse("content://${PickedImages.AUTHORITY}/${file.name}")
        // The bytes as the provider serves them (Robolectric can't close a provider's file descriptor here).
        listOf(app.contentResolver, activity.contentResolver).forEach { shadowOf(it).registerInputStreamSupplier(uri) { file.inputStream() } }
        // Delivers the picked URI to the activity as a successful result, as the picker would.
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The gallery app's provider: serves the pictures the test made from the cache folder. */
    class PickedImages : ContentProvider() {
        companion object { const val AUTHORITY = "test.gallery.images" }
        /**
         * Maps a URI to the cache file named by its last path segment.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/webp"
        /**
         * The file is opened read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * No queries, inserts, deletes or updates are supported. They return null or 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
