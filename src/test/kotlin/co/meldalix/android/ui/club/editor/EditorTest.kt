/*
 * Tests the club post editor end to end under Robolectric, signed in as one club member against
 * the harness's server. Gallery and pictures act as the device's gallery: pictures writes
 * single-color PNGs to the cache directory and registers content URIs for them, and answerPicker
 * returns those URIs to the app's content request. editor, rows and at find the editor fragment in
 * the main navigation host, list its rows by view type and scroll a chosen row into view, while
 * tapInDialog taps a labelled row in a view or Compose dialog. Results are checked against the
 * server's stored posts and uploads and against the post JSON fetched from its API.
 */
package co.meldalix.android.ui.club.editor

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import co.meldalix.android.tap
import co.meldalix.android.ui.club.home.ClubHomeFragment
import co.meldalix.android.ui.club.post.ClubPostDetailFragment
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
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** Writing and editing a post in the editor, opened from a club home and from a post's menu. */
@RunWith(AndroidJUnit4::class)
class EditorTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
        /**
         * EMAIL is both the user the tests log in as and the account whose token postJson sends.
         */
        const val EMAIL = "nova@aurora.example"
    }

    /** The device's picker answers with content URIs of images it holds, as a gallery app would. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Queries return null, so the app gets no name or size columns from this provider.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun logIn(email: String) = SignedIn.logIn(email, verified = true)

    /** Opens the club home by its deeplink and taps its write button. */
    private fun openEditorFromClubHome(clubId: String): EditorHomeFragment {
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("vlum://home/club/$clubId")), MainActivity::class.java)
        // The write button exists only once the club home has loaded.
        waitUntil { current!!.findViewById<View>(R.id.addPostButton) != null }
        current!!.findViewById<View>(R.id.addPostButton)!!.tap()
        return editor()
    }

    private fun fragment(): Fragment? = ((current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.mainNavHostFragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun editor(): EditorHomeFragment {
        // The editor counts as ready only once its view exists and its list has a paragraph row.
        waitUntil { (fragment() as? EditorHomeFragment)?.let { it.view != null && R.layout.item_editor_paragraph in rows(it) } == true }
        val editor = fragment() as EditorHomeFragment
        // The first time, a tutorial lies over the editor until it is tapped.
        if (editor.binding.tutorialLayout.isShown) editor.binding.tutorialLayout.tap()
        // The wait covers both cases, a tutorial that was tapped and one that was never shown.
        waitUntil { !editor.binding.tutorialLayout.isShown }
        return editor
    }

    /** The rows the editor's list shows, by layout. */
    private fun rows(f: EditorHomeFragment): List<Int> = f.binding.itemList.adapter!!.let { a -> (0 until a.itemCount).map { a.getItemViewType(it) } }

    /** The [index]th row of [layout], scrolled into view. */
    private fun EditorHomeFragment.at(layout: Int, index: Int = 0): RecyclerView.ViewHolder {
        // Picks the index-th adapter position whose view type is layout; rows [title, paragraph,
        // media, media] with layout media and index 1 give position 3. Fewer matching rows make
        // the lookup throw.
        val position = rows(this).withIndex().filter { it.value == layout }[index].index
        binding.itemList.scrollToPosition(position)
        // A ViewHolder exists only once the scroll has laid out the row.
        waitUntil { binding.itemList.findViewHolderForAdapterPosition(position) != null }
        return binding.itemList.findViewHolderForAdapterPosition(position)!!
    }

    private fun RecyclerView.ViewHolder.input(): EditText = itemView.findViewById<EditText>(R.id.input)!!

    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the latest dialog once it is showing, which is the one the last tap opened.
     */
    private fun dialog(): Dialog { waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }; return ShadowDialog.getLatestDialog() }

    /** Taps the row showing [text] in the open dialog (views or Compose). */
    private fun tapInDialog(text: String) {
        waitUntil {
            // With no showing dialog yet, the wait goes on.
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return@waitUntil false
            // For view dialogs, the first TextView whose text matches exactly is found, and its
            // nearest clickable ancestor, or the view itself, is tapped.
            allViews(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }?.let { tv ->
                generateSequence<View>(tv) { it.parent as? View }.first { it.isClickable }.tap(); return@waitUntil true
            }
            // Otherwise the text is looked for in the Compose roots.
            allViews(root).filterIsInstance<ViewRootForTest>().any { r -> composeTap(r.semanticsOwner.rootSemanticsNode, text) }
        }
    }

    private fun composeTap(node: SemanticsNode, text: String): Boolean {
        // A node is clicked only when it has a click action and its own Text matches; otherwise
        // its children are searched depth first, stopping at the first click.
        val click = node.config.getOrNull(SemanticsActions.OnClick)
        if (click != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
            click.action!!.invoke(); return true
        }
        return node.children.any { composeTap(it, text) }
    }

    /** Answers the content picker the app started with [uris], as Android's picker would. */
    private fun answerPicker(vararg uris: Uri) {
        val activity = current!!
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The app must ask for content with ACTION_GET_CONTENT, the request this answer imitates.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // All picked URIs go back in one ClipData: the first starts it and the rest are added as
        // items.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    private fun pictures(vararg colors: Int): Array<Uri> {
        // Gallery is registered under the authority the URIs below use.
        Robolectric.setupContentProvider(Gallery::class.java, "media.gallery")
        return colors.mapIndexed { i, color ->
            val name = "picked-$i.png"
            // Each picture is 64 by 48 pixels filled with one color, so the pictures differ from
            // one another.
            val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 64) for (y in 0 until 48) setRGB(x, y, color) }
            val file = File(app.cacheDir, name).also { ImageIO.write(image, "png", it) }
            // registerInputStreamSupplier makes the content resolver open this URI by reading the
            // file, whichever of the two paths the app uses.
            Uri.parse("content://media.gallery/images/$name").also { uri ->
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            }
        }.toTypedArray()
    }

    /** The post as the server's API returns it. */
    private fun postJson(postId: String): String {
        val c = URL("${server.rootUrl}/api/club/post?clubPostId=$postId").openConnection() as HttpURLConnection
        // A freshly issued token for EMAIL is sent as the bearer token; the first element of the
        // pair is the one used.
        c.setRequestProperty("Authorization", "Bearer ${server.issueTokens(EMAIL).first}")
        return c.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /**
     * The URL input is a wrapper, and the first EditText inside it takes the text.
     */
    private fun urlInput(root: View) = allViews(root.findViewById(R.id.urlInput)!!).filterIsInstance<EditText>().first()


    private fun submitButton(f: EditorHomeFragment) = f.binding.submitButton

    @Test
    fun writeAPostWithImagesOnTheSubscriptionBoardThenEditIt() {
        logIn(EMAIL)
        // Uploads are counted first, so the later checks hold whatever earlier tests uploaded.
        val uploadsBefore = server.uploads.size
        var editor = openEditorFromClubHome("aurora")
        waitUntil { texts().containsAll(listOf(app.getString(R.string.editor_toolbar_title_create), "Posts")) }

        editor.binding.addMediaButton.tap()
        tapInDialog("Gallery")
        answerPicker(*pictures(0x6C5CE7, 0xFDCB6E))
        // Two picked pictures must become two media rows.
        waitUntil { rows(editor).count { it == R.layout.item_editor_media_file } == 2 }
        editor.at(R.layout.item_editor_paragraph).input().setText("Day one in Harbor Hall.")
        // No title yet: the code keeps the submit button off.
        waitUntil { !submitButton(editor).isEnabled }
        editor.at(R.layout.item_editor_title).input().setText("Tour diary")
        // Once a title is set, the submit button turns on.
        waitUntil { submitButton(editor).isEnabled }

        editor.binding.boardSelectLayout.tap()
        // Choosing the subscriber board hides the notice option.
        tapInDialog("Subscribers")
        waitUntil { texts().contains("Subscribers") }
        assertFalse(editor.binding.isNoticeCheckboxLayout.isShown)
        submitButton(editor).tap()

        // The longer wait covers the image uploads and the post creation before the detail screen
        // shows the title.
        waitUntil(30_000) { fragment() is ClubPostDetailFragment && texts().contains("Tour diary") }
        // The first post the server lists for the club is checked as the new one.
        val post = server.posts("aurora").first()
        assertEquals("Tour diary", post.title)
        assertEquals("Day one in Harbor Hall.", post.text.trim())
        assertTrue(post.isSubscriptionPost)
        // Each picture was uploaded exactly once.
        assertEquals(uploadsBefore + 2, server.uploads.size)
        // Back from the new post leads to the club home, not to the editor.
        (current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // The club home must be the destination reached by going back.
        waitUntil { fragment() is ClubHomeFragment }

        // Edit it from the post's menu: new paragraph text, first image moved above the paragraph.
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("vlum://home/club/aurora/post/${post.id}")), MainActivity::class.java)
        waitUntil { fragment() is ClubPostDetailFragment && texts().contains("Tour diary") }
        current!!.findViewById<View>(R.id.optionsButton)!!.tap()
        // The edit item is labelled by a string resource, so it is looked up by its text.
        tapInDialog(app.getString(R.string.club_post_options_edit_title))
        editor = editor()
        // In edit mode the toolbar shows the edit title and both images are loaded again.
        waitUntil { texts().contains(app.getString(R.string.editor_toolbar_title_edit)) && rows(editor).count { it == R.layout.item_editor_media_file } == 2 }
        editor.at(R.layout.item_editor_paragraph).input().setText("Day one: sold out.")
        val list = editor.binding.itemList
        val image = editor.at(R.layout.item_editor_media_file)
        // Calls the drag callback's onMove directly with the first media row and the paragraph
        // row, as a drag would, to reorder them.
        ItemTouchCallback(editor).onMove(list, image, list.findViewHolderForAdapterPosition(rows(editor).indexOf(R.layout.item_editor_paragraph))!!)
        // The first media row must end up above the paragraph.
        waitUntil { rows(editor).indexOf(R.layout.item_editor_media_file) < rows(editor).indexOf(R.layout.item_editor_paragraph) }
        waitUntil { submitButton(editor).isEnabled }
        submitButton(editor).tap()

        // The wait ends when the server's copy carries the edited paragraph.
        waitUntil(30_000) { server.posts("aurora").first().text.trim() == "Day one: sold out." }
        val blocks = postJson(post.id).substringAfter("\"blocks\":")
        // Within the blocks, the first media-file block must come before the first paragraph; if
        // either block were missing, the index check would fail.
        assertTrue(blocks, blocks.indexOf("\"media-file\"") in 0 until blocks.indexOf("\"paragraph\""))
        // Editing and reordering upload nothing new.
        assertEquals(uploadsBefore + 2, server.uploads.size)
    }

    @Test
    fun embedALinkAsAnOEmbedBlockAndAGeneralLinkRefusingAnInvalidUrl() {
        logIn(EMAIL)
        val editor = openEditorFromClubHome("aurora")
        // The title is set first, so that submitting depends only on the embeds.
        editor.at(R.layout.item_editor_title).input().setText("Links for the tour")

        fun embed(url: String) {
            // Each embed opens the dialog, fills the URL and waits until confirm is enabled before
            // tapping it.
            editor.binding.embedButton.tap()
            val root = dialog().window!!.decorView
            urlInput(root).setText(url)
            waitUntil { root.findViewById<View>(R.id.confirmButton)!!.isEnabled }
            root.findViewById<View>(R.id.confirmButton)!!.tap()
        }
        editor.binding.embedButton.tap()
        val invalid = dialog()
        val root = invalid.window!!.decorView
        urlInput(root).setText("not a link")
        // An invalid URL shows the invalid-URL message and keeps confirm off; cancel closes the
        // dialog without adding a row.
        waitUntil { texts(root).contains(app.getString(R.string.editor_embed_dialog_invalid_url_desc)) }
        assertFalse(root.findViewById<View>(R.id.confirmButton)!!.isEnabled)
        root.findViewById<View>(R.id.cancelButton)!!.tap()
        waitUntil { !invalid.isShowing }

        embed("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        // A video link becomes an oEmbed video row.
        waitUntil { R.layout.item_editor_oembed_video in rows(editor) }
        embed("https://blog.example.org/2024/aurora-setlist-predictions")
        // Any other link becomes a general-link row.
        waitUntil { R.layout.item_editor_general_link in rows(editor) }
        val link = texts(editor.at(R.layout.item_editor_general_link).itemView)
        // The general-link row must show the linked page's title.
        assertTrue(link.toString(), link.any { it.contains("Aurora setlist predictions") })

        waitUntil { submitButton(editor).isEnabled }
        submitButton(editor).tap()
        waitUntil(30_000) { fragment() is ClubPostDetailFragment }
        val post = server.posts("aurora").first()
        assertEquals("Links for the tour", post.title)
        val json = postJson(post.id)
        // The stored post must keep both block types and the video's id.
        assertTrue(json, json.contains("\"oembed-video\"") && json.contains("\"general-link\"") && json.contains("dQw4w9WgXcQ"))
    }
}
