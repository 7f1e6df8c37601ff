package co.meldalix.android.ui.club.post

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.launch
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.tap
import co.meldalix.android.ui.component.webView.VlumArticleBlockWebView
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.Me
import co.meldalix.android.start.SignedIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Post detail: opened as the app opens it, from a `vlum://` link through the launcher. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h3000dp")
class ClubPostDetailTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
        /**
         * Emails the stub server knows; the tests use NOVA as the club's owner and JO as a member
         * without a subscription.
         */
        private const val NOVA = "nova@aurora.example"
        private const val MINA = "mina@vlum.example"
        private const val JO = "jo@gmail.example"
    }

    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()

    // ---- set-up through the server's own API (state the test starts from) ----

    private fun http(email: String, method: String, path: String, body: JSONObject? = null): JSONObject {
        val c = URL("${server.rootUrl}/api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        // The bearer token comes from server.issueTokens(email).first, so each call acts as that
        // user without going through the app.
        c.setRequestProperty("Authorization", "Bearer ${server.issueTokens(email).first}")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Any status but 200 fails the test with the method, path, status and error body.
        check(c.responseCode == 200) { "$method $path: ${c.responseCode} ${c.errorStream?.readBytes()?.decodeToString()}" }
        return JSONObject(c.inputStream.readBytes().decodeToString())
    }

    /**
     * A text paragraph block in the JSON shape the post API takes, with markdown off.
     */
    private fun paragraph(text: String) = JSONObject().put("type", "paragraph").put("contentType", "text")
        .put("data", JSONObject().put("text", text).put("markdown", false))

    /**
     * By default the post holds one paragraph built from its title; returns the id the server
     * assigns.
     */
    private fun newPost(author: String, title: String, blocks: List<JSONObject> = listOf(paragraph("$title, the text."))): String =
        http(author, "POST", "club/post", JSONObject().put("clubId", "aurora").put("title", title).put("blocks", JSONArray(blocks))).getString("id")

    /**
     * parentClubPostCommentId is sent only when parentId is given, which makes the comment a
     * reply.
     */
    private fun newComment(author: String, postId: String, content: String, parentId: String? = null): String =
        http(author, "POST", "club/post/comment", JSONObject().put("clubPostId", postId).put("content", content)
            .apply { parentId?.let { put("parentClubPostCommentId", it) } }).getString("id")

    // ---- the app, as a person uses it ----

    private fun signIn(email: String) = SignedIn.logIn(email)

    /**
     * Throws ClassCastException if the current activity holds no NavHostFragment at that id.
     */
    private val navHost get() = (current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    /**
     * Null while any other destination is primary, so waits can poll it.
     */
    private val detail get() = navHost.childFragmentManager.primaryNavigationFragment as? ClubPostDetailFragment

    /** Opens `vlum://home/club/aurora/post/{postId}` through the launcher, and waits for the post's title. */
    private fun openPost(postId: String, query: String = ""): ClubPostDetailFragment {
        // query is appended as is, so callers pass it with its leading "?".
        val link = Uri.parse("vlum://home/club/aurora/post/$postId$query")
        launch(Intent(Intent.ACTION_VIEW, link).setClass(app, LauncherActivity::class.java), MainActivity::class.java)
        val title = server.posts("aurora").first { it.id == postId }.title
        // Waits for both the fragment's view and the post's title on screen, so the helper returns
        // only after the post has loaded.
        waitUntil { detail?.view != null && title in texts() }
        return detail!!
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.clickText(text: String) {
        var v: View = all().first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the matching text to its first clickable ancestor, since the click may
        // belong to a parent rather than to the text itself. Reaching the decor view's parent,
        // which is not a View, throws.
        while (!v.isClickable) v = v.parent as View
        v.tap()
    }

    /**
     * Searches only the rows the RecyclerView has laid out, so a comment outside them makes first
     * throw.
     */
    private fun commentRow(text: String): View = detail!!.requireView().requireViewById<RecyclerView>(R.id.clubPostDetailList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.all().any { it is TextView && it.text.toString() == text } }
    }

    /**
     * The editor's EditText is found inside commentTextArea, wherever it sits in that layout.
     */
    private val input get() = detail!!.requireView().requireViewById<View>(R.id.commentTextArea).all().filterIsInstance<EditText>().first()
    private val submitButton get() = detail!!.requireView().requireViewById<View>(R.id.submitButton)

    private fun typeComment(text: String) {
        input.setText(text)
        // A blank text skips the wait, because the button stays disabled for it.
        waitUntil { text.isBlank() || submitButton.isEnabled }
    }

    /** Sends the comment and waits until the editor is cleared and the list shows [text]. */
    private fun submit(text: String) {
        submitButton.tap()
        // Waiting for both a cleared editor and a shown text ending in text means the comment was
        // sent and the list refreshed before the next step.
        waitUntil { input.text.isEmpty() && texts().any { it.endsWith(text) } }
    }

    private inline fun <reified T : DialogFragment> dialog(): T? =
        navHost.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private inline fun <reified T : DialogFragment> inDialog(text: String) {
        // Looks for the text in the dialog's own window, not the activity's, and clicks it there.
        waitUntil { dialog<T>()?.requireDialog()?.window?.decorView?.let { d -> texts(d).contains(text) } == true }
        dialog<T>()!!.requireDialog().window!!.decorView.clickText(text)
    }

    private fun postOptions(option: Int) {
        // Taps the first shown options button in the list, which these tests treat as the post's
        // own, then picks the option by its string.
        detail!!.requireView().requireViewById<RecyclerView>(R.id.clubPostDetailList).all().first { it.id == R.id.optionsButton && it.isShown }.tap()
        inDialog<co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment>(app.getString(option))
    }

    /** The club home the post detail returns to, once it lists the newest post members see. */
    private fun clubHomeTitles(): List<String> {
        // Waits until the "all" filter title and the title of the first server post that is
        // neither deleted nor hidden are both on screen.
        waitUntil { texts().let { app.getString(R.string.club_home_post_list_filter_title_all) in it &&
            server.posts("aurora").first { p -> !p.isDeleted && !p.isHidden }.title in it } }
        return texts()
    }

    // ---- the post ----

    @Test
    fun postOpensWithItsBlocksAndCountsAndIsViewedOnce() {
        val merch = server.posts("aurora").first { it.title == "Merch preview" }.id
        // Reuses the second block of an existing post as the new post's image block.
        val image = http(NOVA, "GET", "club/post?clubPostId=$merch").getJSONArray("blocks").getJSONObject(1)
        // The server turns a URL into a link block, as the editor would.
        fun link(url: String) = http(NOVA, "GET", "article/link-info?link=${Uri.encode(url)}").getJSONObject("block")
        val postId = newPost(NOVA, "Tour diary", listOf(paragraph("Day one: soundcheck in the rain."), image,
            link("https://blog.example.org/2024/tour-diary-day-one"), link("https://www.youtube.com/watch?v=abcdEFGH123")))
        newComment(JO, postId, "Great photo!")
        signIn(MINA)
        // Counted before opening, so only this test's view requests are compared.
        val views = server.requests.count { it == "POST /api/club/post/view" }

        val screen = openPost(postId).requireView()

        waitUntil { texts().containsAll(listOf("Tour diary", "Nova", "Day one: soundcheck in the rain.", "Tour diary day one", "Great photo!")) }
        assertTrue(screen.all().any { it.id == R.id.imageView && it.isShown })
        val web = screen.all().filterIsInstance<VlumArticleBlockWebView>().single()
        // The YouTube watch link must load as its embed URL in the web view's HTML.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("youtube.com/embed/abcdEFGH123"))
        // The comment count shows "1" for the single comment added above.
        assertEquals(listOf("1"), texts(screen.all().first { it.id == R.id.commentCountLayout }))
        waitUntil(8_000) { server.posts("aurora").first { it.id == postId }.viewCount == 1 }
        // After 3.5 s of real time and one more looper pass, exactly one view request may have
        // gone out, not a second.
        Thread.sleep(3_500)
        waitUntil { true }
        assertEquals(views + 1, server.requests.count { it == "POST /api/club/post/view" })
    }

    @Test
    fun subscriptionPostIsMaskedForANonSubscriber() {
        val postId = server.posts("aurora").first { it.title == "Rehearsal notes (subscribers)" }.id
        signIn(JO)

        openPost(postId)

        waitUntil { texts().contains(app.getString(R.string.club_post_detail_masked_subscribe_button)) }
        // The subscriber-only text must not show.
        assertFalse(texts().any { it.startsWith("Tonight we tried") })
        // A non-subscriber gets no comment editor either.
        assertFalse(detail!!.requireView().requireViewById<View>(R.id.commentTextArea).isShown)
    }

    // ---- comments and replies ----

    @Test
    fun commentReplyAndEditAreShownAndStored() {
        val postId = newPost(NOVA, "Soundcheck times")
        signIn(MINA)
        openPost(postId)

        typeComment("Count me in")
        submit("Count me in")
        val comment = server.comments(postId).single()
        // Compared as one list, so a failure shows author, content and parent together; the parent
        // is null for a top-level comment.
        assertEquals(listOf(server.userId(MINA), "Count me in", null), listOf(comment.authorUserId, comment.content, comment.parentId))
        // Nothing older or newer exists, so no row offers more.
        assertFalse(app.getString(R.string.club_post_detail_comment_more_button) in texts())

        commentRow("Count me in").requireViewById<View>(R.id.replyButton).tap()
        // The editor's status row shows once it is in reply mode.
        waitUntil { detail!!.requireView().requireViewById<View>(R.id.editorStatusLayout).isShown }
        typeComment("Front row please")
        submit("Front row please")
        assertEquals(comment.id, server.comments(postId).single { it.content == "Front row please" }.parentId)

        // Turned while the options are open: the sheet goes, and they open again.
        commentRow("Count me in").requireViewById<View>(R.id.optionsButton).tap()
        waitUntil { dialog<co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment>() != null }
        // recreate() replaces the activity as a rotation would; current must then point at the new
        // activity.
        AppHarness.controller!!.recreate()
        AppHarness.current = AppHarness.controller!!.get()
        waitUntil { detail?.view != null && texts().any { it.endsWith("Front row please") } }
        // The restored option sheet has dismissed itself, so none is showing.
        assertEquals(null, dialog<co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment>())
        commentRow("Count me in").requireViewById<View>(R.id.optionsButton).tap()
        inDialog<co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment>(app.getString(R.string.club_post_comment_options_edit_title))
        // Choosing edit loads the comment's own text into the editor.
        waitUntil { input.text.toString() == "Count me in" }
        typeComment("Count me and Kai in")
        submit("Count me and Kai in")
        // The edit keeps the comment's id.
        assertEquals("Count me and Kai in", server.comments(postId).single { it.id == comment.id }.content)
    }

    @Test
    fun anEmptyCommentCannotBeSent() {
        val postId = newPost(NOVA, "Quiet please")
        signIn(MINA)
        openPost(postId)

        typeComment("   ")
        submitButton.tap()
        // One looper round gives any send a chance to reach the server before the checks run.
        waitUntil { true }

        assertFalse(submitButton.isEnabled)
        assertTrue(server.comments(postId).isEmpty())
    }

    @Test
    fun pagingLoadsOlderAndNewerCommentsAroundATargetComment() {
        val postId = newPost(NOVA, "Long thread")
        val ids = (1..12).map { newComment(JO, postId, "Comment number $it") }
        // Every test in the JVM shares the server, so the page size is restored in finally.
        server.pageSize = 4
        try {
            signIn(MINA)
            val before = server.requests.count { it == "GET /api/club/post/comments" }

            // Opens focused on the sixth comment, ids[5].
            openPost(postId, "?focusedCommentId=${ids[5]}")

            waitUntil { texts().containsAll((1..12).map { "Comment number $it" }) }
            // All 12 show in creation order, with none repeated.
            assertEquals((1..12).map { "Comment number $it" }, texts().filter { it.startsWith("Comment number") })
            // The page around comment 6 (4-7), one older page (1-3) and two newer ones (8-11, 12).
            assertEquals(before + 4, server.requests.count { it == "GET /api/club/post/comments" })
        } finally {
            server.pageSize = 20
        }
    }

    // ---- likes ----

    @Test
    fun likeAndUnlikeACommentAndAReply() {
        val postId = newPost(NOVA, "Favourite song?")
        val commentId = newComment(JO, postId, "Polar Night, obviously")
        val replyId = newComment(NOVA, postId, "Mine too", commentId)
        signIn(MINA)
        openPost(postId)
        waitUntil { texts().containsAll(listOf("Polar Night, obviously", "Mine too")) }
        fun likes(id: String) = server.comments(postId).single { it.id == id }.likeCount
        // Tapping likeLayout toggles the like; liked reads the state of its single CompoundButton.
        fun like(text: String) = commentRow(text).requireViewById<View>(R.id.likeLayout).tap()
        fun liked(text: String) = commentRow(text).requireViewById<ViewGroup>(R.id.likeLayout).all().filterIsInstance<CompoundButton>().single().isChecked

        like("Polar Night, obviously")
        like("Mine too")
        waitUntil { likes(commentId) == 1 && likes(replyId) == 1 }
        assertTrue(liked("Polar Night, obviously") && liked("Mine too"))

        // A second tap on each takes the like back.
        like("Polar Night, obviously")
        like("Mine too")
        waitUntil { likes(commentId) == 0 && likes(replyId) == 0 }
        assertFalse(liked("Polar Night, obviously") || liked("Mine too"))
    }

    // ---- deleting a comment ----

    @Test
    fun deleteMyCommentAfterConfirmingWhileAnothersOffersNoDelete() {
        val postId = newPost(NOVA, "Photo day")
        val mine = newComment(MINA, postId, "I will bring my camera")
        newComment(JO, postId, "Me too")
        signIn(MINA)
        openPost(postId)
        waitUntil { texts().containsAll(listOf("I will bring my camera", "Me too")) }
        // Another user's comment shows MINA no options button.
        assertFalse(commentRow("Me too").requireViewById<View>(R.id.optionsButton).isShown)

        commentRow("I will bring my camera").requireViewById<View>(R.id.optionsButton).tap()
        inDialog<co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment>(app.getString(R.string.club_post_comment_options_delete_title))
        // Delete asks for confirmation in a second dialog before anything is removed.
        inDialog<co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogFragment>(app.getString(R.string.club_post_comment_delete_dialog_delete_button))

        waitUntil { "I will bring my camera" !in texts() }
        // The comment stays on the server, flagged as deleted.
        assertTrue(server.comments(postId).single { it.id == mine }.isDeleted)
        assertTrue("Me too" in texts())
    }

    // ---- deleting the post ----

    @Test
    fun theAuthorDeletesThePostAfterConfirming() {
        val postId = newPost(MINA, "Selling my spare ticket")
        signIn(MINA)
        openPost(postId)

        postOptions(R.string.club_post_options_delete_title)
        inDialog<co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogFragment>(app.getString(R.string.club_post_delete_dialog_delete_button))

        // After deletion the app returns to the club home, which no longer lists the post.
        assertFalse("Selling my spare ticket" in clubHomeTitles())
        assertTrue(server.posts("aurora").single { it.id == postId }.isDeleted)
    }

    // ---- hiding a post ----

    @Test
    fun theOwnerHidesAPostAndUnhidesIt() {
        val postId = newPost(MINA, "Off-topic rant")
        signIn(NOVA)
        openPost(postId)

        postOptions(R.string.club_post_options_hide_title)
        inDialog<co.meldalix.android.ui.club.post.config.ClubPostHideDialogFragment>(app.getString(R.string.club_post_hide_dialog_hide_button))

        assertFalse("Off-topic rant" in clubHomeTitles())
        assertTrue(server.posts("aurora").single { it.id == postId }.isHidden)

        // The owner can still open the hidden post from its link.
        openPost(postId)
        postOptions(R.string.club_post_options_unhide_title)
        inDialog<co.meldalix.android.ui.club.post.config.ClubPostHideDialogFragment>(app.getString(R.string.club_post_hide_dialog_unhide_button))

        assertTrue("Off-topic rant" in clubHomeTitles())
        assertFalse(server.posts("aurora").single { it.id == postId }.isHidden)
    }
}
