package co.meldalix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.VlumStubServer
import java.io.File

/** Runs the app as Android would under Robolectric, against the replacement server. */
object AppHarness {
    /** One server per test JVM; VlumUrl reads its address when VlumApplication starts. */
    val server: VlumStubServer by lazy {
        VlumStubServer().start().also { System.setProperty("vlum.api.root", it.rootUrl) }
    }

    /** Runs the main looper until [done] holds, letting IO threads and the server answer. */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; app state ${co.meldalix.android.repo.VlumRepository.getInstance().state.value}; screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    var current: Activity? = null

    /** Starts [intent]'s activity, then follows each activity the app starts until [until] is shown. */
    fun launch(intent: Intent, until: Class<out Activity>): Activity {
        current = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        follow(until)
        return current!!
    }

    fun follow(until: Class<out Activity>) = waitUntil {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { next ->
            current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        until.isInstance(current)
    }

    /** The texts a person sees on the current screen, top to bottom. */
    fun texts(root: View? = current?.window?.decorView): List<String> = when {
        root == null || !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(file: File) {
        val view = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
