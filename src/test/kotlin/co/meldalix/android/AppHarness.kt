package co.meldalix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import co.meldalix.android.repo.VlumRepository
import stubserver.VlumStubServer
import java.io.File
import java.lang.reflect.Modifier
import retrofit2.Retrofit
import kotlin.properties.ReadOnlyProperty
import java.time.Duration

/** Runs the app as Android would under Robolectric, against the replacement server. */
@OptIn(ExperimentalCoroutinesApi::class)
object AppHarness {
    /** One server per test JVM; VlumUrl reads its address when VlumApplication starts. */
    val server: VlumStubServer by lazy {
        VlumStubServer().start().also { System.setProperty("vlum.api.root", it.rootUrl) }
    }

    /**
     * Runs the main looper until [done] holds, letting IO threads and the server answer; the
     * looper's clock moves with real time, so the app's delays elapse.
     */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            animationFramesAfterReset()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; app state ${co.meldalix.android.repo.VlumRepository.getInstance().state.value}; screen shows ${texts()}" }
        }
    }

    /** Runs [block] off the main thread, as the app's view models do, while the main looper runs. */
    fun <T> call(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { result.isCompleted }
        return result.getCompleted()
    }

    var current: Activity? = null
    /** Drives [current]: recreate() replaces it as a rotation would (set current to its get()). */
    var controller: ActivityController<Activity>? = null

    /**
     * Robolectric makes a new Application for each test while static singletons live on, and it
     * drops the main-thread work still queued when a test ends. Forgetting the app's singletons
     * (repository, conf, Retrofit services, APIs, states, database) after a test lets the next
     * test's VlumApplication start the app afresh, as a new process would.
     */
    fun resetApp(forgetStores: Boolean = true) {
        val root = File("target/classes")
        listOf("conf", "data", "repo").flatMap { File(root, "co/meldalix/android/$it").walk().toList() }
            .filter { it.extension == "class" }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
            .forEach { cls ->
                cls.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && (it.type == cls || it.type == cls.declaringClass || it.type == Retrofit::class.java) }
                    .forEach { it.isAccessible = true; it.set(null, null) }
                // DataStore's delegates keep their store (and the stored tokens) for the process;
                // forgetting it gives the next test's app its own, empty files (a restart within a test keeps it).
                if (forgetStores) cls.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == ReadOnlyProperty::class.java }
                    .forEach { f -> f.isAccessible = true; f.get(null).let { d -> d.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(d, null) } }
            }
        current = null
        controller = null
    }

    /**
     * Robolectric resets the main thread's Choreographer after each test, dropping the frame
     * callbacks posted to it, but Compose's AndroidUiDispatcher.Main (one per process) still takes
     * its frame callback for posted and never posts another: no Compose screen of a later test
     * would recompose. Call it in @Before: the dispatcher forgets the dropped frame work, as
     * Robolectric did, and posts again.
     */
    fun composeFramesAfterReset() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)!!) {
            (field("toRunOnFrame").get(main) as MutableList<*>).clear()
            field("scheduledFrameDispatch").setBoolean(main, false)
            field("scheduledTrampolineDispatch").setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {}) // runs what is still queued
    }

    /**
     * Likewise the animators' frame handler (one per thread) keeps a list of its animations and
     * posts its frame callback only when that list is empty, while the entries of ended animations
     * (nulls) go only at the next frame: once that callback is lost (dropped with the main
     * thread's queued work), no view animation (the bottom bar sliding away, a panel sliding in)
     * would ever run. Forgets the ended entries and, where animations still wait for a frame that
     * is not posted, posts it.
     */
    fun animationFramesAfterReset() {
        val handlerClass = Class.forName("android.animation.AnimationHandler")
        val handler = handlerClass.getMethod("getInstance").invoke(null)
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        val animations = field(handler, "mAnimationCallbacks") as MutableList<*>
        animations.removeAll { it == null }
        val frame = field(handler, "mFrameCallback") as Choreographer.FrameCallback
        val queue = (field(Choreographer.getInstance(), "mCallbackQueues") as Array<*>)[1]!! // CALLBACK_ANIMATION
        val posted = generateSequence(field(queue, "mHead")) { field(it, "next") }.any { field(it, "action") === frame }
        if (animations.isNotEmpty() && !posted) Choreographer.getInstance().postFrameCallback(frame)
    }

    /** Starts [intent]'s activity, then follows each activity the app starts until [until] is shown. */
    fun launch(intent: Intent, until: Class<out Activity>): Activity {
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        current = controller!!.get()
        follow(until)
        return current!!
    }

    fun follow(until: Class<out Activity>) = waitUntil {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { next ->
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            current = controller!!.get()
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

    /** Draws the current screen to [file]; scroll bars stay off, as drawing a scrolled list's throws here. */
    fun screenshot(file: File) {
        val view = current!!.window.decorView
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(view).forEach { it.isVerticalScrollBarEnabled = false; it.isHorizontalScrollBarEnabled = false; it.setVerticalScrollbarThumbDrawable(null) }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Taps this view as a person would, only where one could: it must show inside its window
 * ([View.getGlobalVisibleRect]) with no other view that takes touches over its middle, so a view
 * pushed off the screen, with no size or under another view fails the test.
 */
fun View.tap(): Boolean {
    val settled = SystemClock.uptimeMillis() + 300 // a person taps what is drawn and has stopped moving
    AppHarness.waitUntil { SystemClock.uptimeMillis() >= settled }
    val seen = Rect()
    check(isOnScreen(seen)) { "$this is not on the screen (shown: $isShown, visible part: $seen)" }
    val top = touched(rootView, seen.centerX(), seen.centerY())
    check(top == null || top === this || top.isInside(this) || isInside(top)) { "$this lies under $top" }
    return performClick()
}

/** Whether a part of this view shows inside its window; [seen] gets that part, in the window's coordinates. */
fun View.isOnScreen(seen: Rect = Rect()) = isShown && getGlobalVisibleRect(seen) && !seen.isEmpty

private fun View.isInside(group: View) = generateSequence(parent as? View) { it.parent as? View }.any { it === group }

/** The view a touch at ([x], [y]) in the window reaches first: the topmost clickable one, children by Z as Android dispatches. */
private fun touched(v: View, x: Int, y: Int): View? {
    val seen = Rect()
    if (!v.isOnScreen(seen) || !seen.contains(x, y)) return null
    (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).sortedBy { it.z }.asReversed().firstNotNullOfOrNull { touched(it, x, y) }?.let { return it } }
    return v.takeIf { it.isClickable }
}
