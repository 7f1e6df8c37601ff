/*
 * Tracks status bar, navigation bar and soft keyboard (IME) sizes for one activity and pushes them
 * to registered listeners. Two sources write the same nullable fields: the window insets listener
 * on the given view, and a VisibleDisplayFrameObserver popup that reports its visible frame. On
 * API R and later IME values come from insets; below R they are estimated from how much of the
 * root's bottom the visible frame leaves out. Every event ends in onChanged, which fills unknown
 * fields with zero or false before notifying. Call initialize before expecting events, and release
 * to detach both sources.
 */
package co.meldalix.android.utils.common.layoutObserver

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.meldalix.android.utils.common.log.DlLog

class DlWindowLayoutObserver(
    private val activity: Activity,
    private val view: View,
) {

    companion object {
        private const val TAG = "DlWindowLayoutObserver"
    }

    private val listeners = mutableListOf<DlWindowLayoutObserverListener>()

    /**
     * Null means not yet reported; onChanged substitutes 0 or false, so listeners never receive
     * null.
     */
    private var statusBarHeight: Int? = null
    private var navigationBarHeight: Int? = null
    private var isImeShowing: Boolean? = null
    private var imeHeight: Int? = null
    /**
     * True only for the event that changed imeHeight; on R and later a frame callback resets it to
     * false, so later layouts report no change.
     */
    private var isImeHeightChanged: Boolean? = null

    private var visibleDisplayFrameObserver: VisibleDisplayFrameObserver? = null


    fun initialize() {
        // Replaces any insets listener already set on this view; release sets it back to null.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->

            val statusBar = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            )

            val navigation = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val imeWindowInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

            // The top value comes from the union of status bar and display cutout insets, so a
            // cutout deeper than the bar is included.
            statusBarHeight = statusBar.top

            navigationBarHeight = navigation.bottom

            // IME fields are taken from insets only on R and later; older versions get them from
            // the frame observer below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                isImeShowing = imeWindowInset.bottom > 0
                val newHeight = imeWindowInset.bottom
                // The first report always counts as a change: heights 0 then 0 give true then
                // false, and 0 then 840 give true twice.
                isImeHeightChanged = if (imeHeight == null || newHeight != imeHeight) {
                    imeHeight = newHeight
                    true
                } else
                    false
            }

            onChanged()

            // Returning CONSUMED stops these insets from being dispatched further to the view's
            // children.
            WindowInsetsCompat.CONSUMED
        }

        // initialize posts the popup's showAtLocation to the decor view, so frame callbacks start
        // only after that posted call runs.
        val displayFrameObserver = VisibleDisplayFrameObserver(activity)
        displayFrameObserver.initialize()
        displayFrameObserver.setListener(object : VisibleDisplayFrameObserverListener {
            override fun onChanged(
                rootTop: Int,
                rootBottom: Int,
                visibleFrameTop: Int,
                visibleFrameBottom: Int
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Insets own the IME state here; clearing the flag stops a plain layout pass
                    // from repeating an earlier change.
                    isImeHeightChanged = false
                } else {
                    // Worked case: root 0 to 2400, visible bottom 1500 gives newHeight 900, which
                    // is above 2400 * 0.15 = 360, so the IME counts as showing.
                    val newHeight = rootBottom - visibleFrameBottom
                    val diff = rootBottom - rootTop
                    isImeShowing = newHeight > diff * 0.15
                    isImeHeightChanged = if (imeHeight == null || newHeight != imeHeight) {
                        imeHeight = newHeight
                        true
                    } else
                        false
                }
                onChanged()
            }
        })

        visibleDisplayFrameObserver = displayFrameObserver
    }

    private fun onChanged() {

        val safeStatusBarHeight = statusBarHeight ?: 0
        val safeNavigationBarHeight = navigationBarHeight ?: 0
        val safeIsImeShowing = isImeShowing ?: false
        val safeImeHeight = imeHeight ?: 0
        val safeIsImeHeightChanged = isImeHeightChanged ?: false

        DlLog.d(
            TAG,
            "onChange, statusBarHeight: $safeStatusBarHeight, navigationBarHeight: $safeNavigationBarHeight, isImeShowing: $safeIsImeShowing, imeHeight: $safeImeHeight, isImeHeightChanged: $safeIsImeHeightChanged, listeners: ${listeners.size}"
        )

        // Runs once per insets or frame event, even when no value changed.
        listeners.forEach {
            it.onChanged(
                statusBarHeight = safeStatusBarHeight,
                navigationBarHeight = safeNavigationBarHeight,
                isImeShowing = safeIsImeShowing,
                imeHeight = safeImeHeight,
                isImeHeightChanged = safeIsImeHeightChanged,
            )
        }
    }

    fun addListener(listener: DlWindowLayoutObserverListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DlWindowLayoutObserverListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners are cleared too, so reusing this instance needs initialize and addListener again.
     */
    fun release() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        visibleDisplayFrameObserver?.let {
            it.release()
            visibleDisplayFrameObserver = null
        }
        listeners.clear()
    }
}
