/*
 * Starts the app signed out from its launcher intent under Robolectric with native graphics. It
 * follows each activity the app starts until the auth screen is current, then reads that screen's
 * visible texts, saves a screenshot and checks which sign-in buttons are offered. The stub server
 * starts once for the class, and the app's singletons are forgotten after each test, so every
 * launch begins with a fresh app.
 */
package co.meldalix.android

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness.launch
import co.meldalix.android.AppHarness.server
import co.meldalix.android.ui.auth.AuthActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: the app starts from its launcher and shows its first screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        /**
         * Reading the lazy property starts the shared server and sets its address property before
         * any test's application reads it.
         */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @After fun resetApp() = AppHarness.resetApp()

    @Test
    fun signedOutStartShowsAuthHome() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        launch(intent, AuthActivity::class.java)
        // The auth activity can be current before its first layout produces any text, so the test
        // waits for text before asserting.
        AppHarness.waitUntil { AppHarness.texts().isNotEmpty() }
        val texts = AppHarness.texts()
        println("First screen (${AppHarness.current!!::class.java.simpleName}): " + texts.joinToString(" | "))
        AppHarness.screenshot(File("target/start/first-screen.png"))
        assertTrue(texts.toString(), texts.any { it == app.getString(R.string.auth_home_google_button) } )
        // Nothing handles a tap on Apple's sign-in, so it is not offered.
        assertFalse(texts.toString(), app.getString(R.string.auth_home_apple_button) in texts)
    }
}
