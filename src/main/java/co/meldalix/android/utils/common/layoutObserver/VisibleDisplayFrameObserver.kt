/*
 * Shows an invisible popup, zero wide and full height, over the activity and reports its visible
 * display frame on each global layout. The popup uses adjust-resize and needs the input method, so
 * its visible frame shrinks when the IME appears. The constructor wires the layout listener,
 * initialize shows the popup, and release removes the listener and dismisses the popup.
 */
package co.meldalix.android.utils.common.layoutObserver

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

class VisibleDisplayFrameObserver(private val activity: Activity) : PopupWindow(activity.baseContext) {

    companion object {
        private const val TAG = "DisplayFrameObserver"
    }

    private var listener: VisibleDisplayFrameObserverListener? = null
    private val view: View = View(activity.baseContext)
    private var observer: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        this.contentView = view
        // A transparent background keeps the popup from drawing over content.
        setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            listener ?: return@OnGlobalLayoutListener

            val decorView = activity.window.decorView
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)

            val visibleFrameHeight = visibleFrame.bottom - visibleFrame.top
            // Frames shorter than 100 pixels are dropped and not forwarded.
            if (visibleFrameHeight < 100) return@OnGlobalLayoutListener

            listener?.onChanged(decorView.top, decorView.bottom, visibleFrame.top, visibleFrame.bottom)
        }
        observer = globalLayoutListener
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun initialize() {
        // The guard skips an already showing popup; post defers showAtLocation to the decor view's
        // message queue.
        if (!isShowing) {
            val decorView = activity.window.decorView
            decorView.post {
                showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
            };
        }
    }

    fun setListener(listener: VisibleDisplayFrameObserverListener) {
        this.listener = listener
    }

    fun release() {
        if (null != this.listener) this.listener = null;
        this.observer?.let {
            view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            observer = null
        }
        dismiss()
    }
}
