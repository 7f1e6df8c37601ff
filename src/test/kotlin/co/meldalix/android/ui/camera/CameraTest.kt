/*
 * Drives the AR camera screen and its model list under Robolectric, signed in against the
 * harness's server. openCamera signs in, grants the camera permission, makes ARCore appear
 * installed, opens the main screen by deep link, taps the camera tab and waits until the model
 * button is enabled. tapGroup and tapModel find list entries by their shown text, scrolling the
 * lists until the entry appears, while sheet and semantics read dialog windows built from views or
 * from Compose. Tests then check the node placed in the scene, the dialogs a locked model opens,
 * and the requests the server recorded.
 */
package co.meldalix.android.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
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
import co.meldalix.android.ui.camera.subscriptionDialog.ArCameraSubscriptionDialogFragment
import co.meldalix.android.ui.club.join.ClubJoinDialogFragment
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.start.SignedIn
import io.github.sceneview.ar.ArSceneView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.UUID

/** The AR camera, reached from the main screen's bottom navigation. */
@RunWith(AndroidJUnit4::class)
class CameraTest {
    companion object {
        /**
         * Reading server here starts the harness's server once, before any test in the class.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    /**
     * Every test ends with the app reset, so the next one starts from a fresh launch.
     */
    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun logIn(email: String) = SignedIn.logIn(email, verified = true)

    /** Camera permission granted and ARCore installed on the device; the camera tab tapped. */
    private fun openCamera(email: String): CameraActivity {
        logIn(email)
        // The permission is granted before the launch, so the camera screen opens with it already
        // held.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        // A package entry for ARCore with a large version code makes ARCore appear installed on
        // the device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.ar.core"; longVersionCode = 999_999_999 })
        // The deep link opens MainActivity, whose bottom navigation holds the camera tab.
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("vlum://home/club/tidepool")), MainActivity::class.java)
        waitUntil { current!!.findViewById<View>(R.id.nav_camera) != null }
        current!!.findViewById<View>(R.id.nav_camera)!!.tap()
        AppHarness.follow(CameraActivity::class.java)
        val camera = current as CameraActivity
        // An enabled model button is taken as the sign that the camera screen is ready for taps.
        waitUntil { camera.binding.modelButton.isEnabled }
        return camera
    }

    /**
     * Returns the view and all its descendants in depth-first preorder; a group with two leaf
     * children gives three views.
     */
    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the model titled [title] in the shown model list. */
    private fun tapModel(camera: CameraActivity, title: String) {
        // Each check that fails scrolls every shown RecyclerView 200 pixels sideways, so entries
        // past the edge of a horizontal list come into view over repeated checks.
        waitUntil {
            allViews(camera.binding.modelListLayout).any { it is TextView && it.text.toString() == title && it.isShown }.also { found ->
                if (!found) allViews(camera.binding.modelListLayout).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(200, 0) }
            }
        }
        val tv = allViews(camera.binding.modelListLayout).first { it is TextView && it.text.toString() == title && it.isShown }
        // Climbs from the label to the ancestor whose parent is the RecyclerView, its item view,
        // and taps the whole row.
        generateSequence<View>(tv) { it.parent as? View }.first { it.parent is RecyclerView }.tap()
    }

    /** Taps the model list's group tab titled [title]. */
    private fun tapGroup(camera: CameraActivity, title: String) {
        val tabs = camera.binding.modelGroupTabLayout
        // Waits until a tab showing the title exists, then taps the first such tab's view.
        waitUntil { (0 until tabs.tabCount).any { title in texts(tabs.getTabAt(it)!!.view) } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }.first { title in texts(it) }.tap()
    }

    /** The window of the shown dialog fragment of type [type], if any. */
    private fun <T : DialogFragment> CameraActivity.sheet(type: Class<T>): View? = supportFragmentManager.fragments
        .filterIsInstance(type).firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /**
     * For each Compose root in the tree, walks the unmerged semantics tree level by level:
     * generateSequence yields the nodes of each level until a level is empty, and flatten joins
     * them, so every node appears once.
     */
    private fun semantics(root: View): List<SemanticsNode> = allViews(root).filterIsInstance<ViewRootForTest>()
        .flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    /**
     * The text values of a single node, empty when it has none.
     */
    private fun composeTexts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun composeTexts(root: View) = semantics(root).flatMap { composeTexts(it) }

    /**
     * Frames run only as the looper's clock moves, so waits can finish while the camera screen
     * keeps animating.
     */
    @org.junit.Before fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    @Test
    fun chooseAModelItIsDownloadedAndPlacedInTheScene() {
        val camera = openCamera("fan@vlum.example")
        // A tooltip is shown on arrival; opening the gesture guide shows a dialog and hides the
        // tooltip.
        waitUntil { camera.binding.tooltip.isShown }
        camera.binding.gestureGuideButton.tap()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && !camera.binding.tooltip.isShown }

        // The guide dialog is dismissed before the model list is opened.
        ShadowDialog.getLatestDialog().dismiss()
        camera.binding.modelButton.tap()
        // The group names show once the model list has loaded.
        waitUntil { texts().containsAll(listOf("Basics", "Aurora")) }
        tapModel(camera, "Floating Cube")

        // Exactly one scene view is expected, and placing the model gives it one child whose glb
        // location is a file URI.
        val scene = allViews(camera.binding.cameraLayout).filterIsInstance<ArSceneView>().single()
        waitUntil { scene.children.isNotEmpty() }
        val file = File(java.net.URI(scene.children.single().glbFileLocation!!))
        // The downloaded model file must be non-empty, and the server must have received the
        // cube's model-data request.
        assertTrue(file.length() > 0)
        assertTrue(server.requests.toString(), server.requests.contains("POST /api/ar-camera/ar-model/cube/model-data/glb"))
    }

    @Test
    fun aLockedModelAsksANonMemberToJoinAndAMemberToSubscribe() {
        // A new random email gives an account that belongs to no club, so the first locked model
        // is tapped by a non-member.
        val email = "ar-${UUID.randomUUID().toString().take(8)}@vlum.example".also { server.createEmailAccount(it, "pw-123456", "arfan") }
        val camera = openCamera(email)
        camera.binding.modelButton.tap()
        tapGroup(camera, "Aurora")

        // Members only, and not a member: the join dialog; joining there makes a member.
        tapModel(camera, "Nova's Guitar")
        // The join dialog's title is formatted with the club's name.
        waitUntil { camera.sheet(ClubJoinDialogFragment::class.java)?.let { app.getString(R.string.club_join_dialog_title_v2, "Aurora Band") in texts(it) } == true }
        val join = camera.sheet(ClubJoinDialogFragment::class.java)!!.requireViewById<View>(R.id.confirmButton)
        // The join button becomes enabled only after a wait, so the tap comes after it is enabled.
        waitUntil { join.isEnabled }
        join.tap()
        waitUntil { camera.sheet(ClubJoinDialogFragment::class.java) == null }
        val uid = server.userId(email)
        // The server must list the user as a current member without a subscription.
        assertTrue(server.members("aurora").any { it.userId == uid && !it.isLeft && !it.isSubscriber })

        // Subscribers only, a member without a subscription: the subscription dialog, whose button opens the bridge page.
        tapModel(camera, "Tiny Stage")
        // The subscription sheet is built in Compose, so its texts are read through semantics
        // rather than from TextViews.
        waitUntil { camera.sheet(ArCameraSubscriptionDialogFragment::class.java)?.let { app.getString(R.string.ar_camera_subscription_dialog_title) in composeTexts(it) } == true }
        val sheet = camera.sheet(ArCameraSubscriptionDialogFragment::class.java)!!
        val subscribe = semantics(sheet).first { app.getString(R.string.ar_camera_subscription_dialog_subscribe_button) in composeTexts(it) }
        // The node holding the button text may not carry the click itself, so the search climbs
        // its parents to the first node with OnClick and invokes that action.
        generateSequence(subscribe) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        var tab: Intent? = null
        // The button starts an activity rather than a dialog, so the next started intent is
        // captured.
        waitUntil { shadowOf(camera).nextStartedActivity?.also { tab = it } != null }
        assertEquals(Intent.ACTION_VIEW, tab!!.action)
        // The query is stripped so the page itself can be compared apart from its parameters.
        assertEquals("https://www.service.example/bridge", tab!!.data!!.buildUpon().clearQuery().build().toString())
        // The redirect parameter must point at the club's subscription path and carry the camera's
        // deep link.
        val redirect = Uri.parse(tab!!.data!!.getQueryParameter("redirect"))
        assertEquals(listOf("club", "aurora", "subscription"), redirect.pathSegments)
        assertEquals("vlum://arcamera", redirect.getQueryParameter("deep"))
        // Neither locked model's data was requested, so a locked model does not download.
        assertFalse(server.requests.toString(), server.requests.any { "aurora-guitar/model-data" in it || "aurora-stage/model-data" in it })
    }
}
