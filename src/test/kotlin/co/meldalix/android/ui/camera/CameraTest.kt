package co.meldalix.android.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token
import io.github.sceneview.ar.ArSceneView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The AR camera, reached from the main screen's bottom navigation. */
@RunWith(AndroidJUnit4::class)
class CameraTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @After fun resetApp() = AppHarness.resetApp()
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val repo get() = VlumRepository.getInstance()

    private fun logIn(email: String) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        waitUntil { repo.state.value.let { it is AppState.NotAuthed || it is AppState.Connected } }
        val (access, refresh) = server.issueTokens(email)
        val uid = server.userId(email)!!
        call { repo.setLoggedIn(Token(uid, access, refresh), Me.Verified(uid, email.substringBefore('@'), null, false, true, false)) }
        waitUntil { repo.state.value is AppState.Connected }
    }

    /** Camera permission granted and ARCore installed on the device; the camera tab tapped. */
    private fun openCamera(email: String): CameraActivity {
        logIn(email)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.ar.core"; longVersionCode = 999_999_999 })
        AppHarness.launch(Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("vlum://home/club/tidepool")), MainActivity::class.java)
        waitUntil { current!!.findViewById<View>(R.id.nav_camera) != null }
        current!!.findViewById<View>(R.id.nav_camera)!!.performClick()
        AppHarness.follow(CameraActivity::class.java)
        val camera = current as CameraActivity
        waitUntil { camera.binding.modelButton.isEnabled }
        return camera
    }

    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the model titled [title] in the shown model list. */
    private fun tapModel(camera: CameraActivity, title: String) {
        waitUntil {
            allViews(camera.binding.modelListLayout).any { it is TextView && it.text.toString() == title && it.isShown }.also { found ->
                if (!found) allViews(camera.binding.modelListLayout).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(200, 0) }
            }
        }
        val tv = allViews(camera.binding.modelListLayout).first { it is TextView && it.text.toString() == title && it.isShown }
        generateSequence<View>(tv) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }

    @org.junit.Before fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    @Test
    fun chooseAModelItIsDownloadedAndPlacedInTheScene() {
        val camera = openCamera("fan@vlum.example")
        waitUntil { camera.binding.tooltip.isShown }
        camera.binding.gestureGuideButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && !camera.binding.tooltip.isShown }

        ShadowDialog.getLatestDialog().dismiss()
        camera.binding.modelButton.performClick()
        waitUntil { texts().containsAll(listOf("Basics", "Aurora")) }
        tapModel(camera, "Floating Cube")

        val scene = allViews(camera.binding.cameraLayout).filterIsInstance<ArSceneView>().single()
        waitUntil { scene.children.isNotEmpty() }
        val file = File(java.net.URI(scene.children.single().glbFileLocation!!))
        assertTrue(file.length() > 0)
        assertTrue(server.requests.toString(), server.requests.contains("POST /api/ar-camera/ar-model/cube/model-data/glb"))
    }
}
