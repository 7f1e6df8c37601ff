/*
 * Base activity that hides the soft keyboard when a tap lands outside the focused text field, and
 * toggles FLAG_SECURE to block or allow screen capture. dispatchTouchEvent tracks each gesture and
 * treats it as a drag once it moves past scrollThreshold. On release of a tap, it checks the
 * focused EditText, then searches the view tree with checkTouchIgnoredViewClicked before calling
 * hideIme, and it passes every event on to normal dispatch.
 */
package co.meldalix.android.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import co.meldalix.android.utils.common.log.DlLog
import kotlin.math.abs
import kotlin.math.roundToInt

abstract class VlumActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "VlumAct"
    }

    /**
     * View ids whose visible area counts as a safe tap target; setTouchIgnoredViews replaces the
     * whole set, and an empty list clears it.
     */
    private val touchIgnoredViewIdSet = mutableSetOf<Int>()
    fun setTouchIgnoredViews(list: List<Int>) {
        touchIgnoredViewIdSet.clear()
        touchIgnoredViewIdSet.addAll(list)
    }

    /**
     * Pixel distance on either axis beyond which a gesture counts as a drag: down at (100, 100)
     * then a move to (104, 112) gives dy 12 > 10, so nothing is hidden on release.
     */
    private val scrollThreshold = 10.0f
    private var downX = 0f
    private var downY = 0f
    private var isClick = false

    /**
     * While true, touches pass straight through, and downX, downY and isClick are left unchanged.
     */
    private var ignoreTouchEvent = false

    fun setIgnoreTouchEvent(flag: Boolean) {
        ignoreTouchEvent = flag
    }

    // 화면 또는 views touch 시 키보드 내리기
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ignoreTouchEvent || ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        var hideKeyboard = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isClick = true
            }

            MotionEvent.ACTION_UP -> {
                hideKeyboard = isClick
            }

            MotionEvent.ACTION_CANCEL -> {
                hideKeyboard = isClick
            }

            MotionEvent.ACTION_MOVE -> {
                if (isClick && (abs(downX - ev.x) > scrollThreshold || abs(downY - ev.y) > scrollThreshold)) {
                    isClick = false
                }
            }
        }

        if (!hideKeyboard) {
            return super.dispatchTouchEvent(ev)
        }

        currentFocus?.let { focus ->
            if (focus !is EditText) {
                return super.dispatchTouchEvent(ev)
            }

            // getGlobalVisibleRect and rawX/rawY are both in screen coordinates, so a tap inside
            // the focused field keeps the keyboard open.
            val r = Rect()
            focus.getGlobalVisibleRect(r)
            val touchX = ev.rawX.roundToInt()
            val touchY = ev.rawY.roundToInt()
            if (r.contains(touchX, touchY)) {
                return super.dispatchTouchEvent(ev)
            }

            val rootView = window?.decorView?.rootView
            if (rootView != null) {
                // Taps on a registered view or on any EditText, such as another field, also leave
                // the keyboard up.
                if (checkTouchIgnoredViewClicked(rootView, touchX, touchY)) {
                    return super.dispatchTouchEvent(ev)
                }
            }
            hideIme(focus) // keyboard 가리기
        }
        // Hiding the keyboard is only a side effect; the event is never consumed here.
        return super.dispatchTouchEvent(ev)
    }

    private fun hideIme(focus: View) {
        focus.clearFocus() // clear focus
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Depth-first search that stops at the first hit. A ViewGroup is checked against its own id
     * before its children, and a leaf matches if it is an EditText or has a registered id. A match
     * also needs the view's visible rect to contain the screen point.
     */
    private fun checkTouchIgnoredViewClicked(view: View, x: Int, y: Int): Boolean {
        if (view is ViewGroup) {
            if (touchIgnoredViewIdSet.contains(view.id)) {
                val r = Rect()
                view.getGlobalVisibleRect(r)
                if (r.contains(x, y)) {
                    DlLog.d(TAG, "touchIgnoredViewClicked, id: ${getViewId(view)}")
                    return true
                }
            }
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (checkTouchIgnoredViewClicked(child, x, y)) {
                    return true
                }
            }
        } else if (view is EditText || touchIgnoredViewIdSet.contains(view.id)) {
            val r = Rect()
            view.getGlobalVisibleRect(r)
            if (r.contains(x, y)) {
                DlLog.d(TAG, "touchIgnoredViewClicked, id: ${getViewId(view)}")
                return true
            }
        }
        return false
    }

    /**
     * Used only for logging; an id of -1 or a failed lookup yields null.
     */
    private fun getViewId(view: View): String? {
        return try {
            if (view.id != -1) {
                view.resources.getResourceName(view.id)
            } else {
                null
            }
        } catch (ignore: Exception) {
            null
        }
    }


    /**
     * 화면 녹화/캡처가 되는 경우 사용하는 method
     */
    fun isScreenCaptureEnabled(): Boolean {
        // True whenever the FLAG_SECURE bit is absent from the window flags.
        return (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) !=
            WindowManager.LayoutParams.FLAG_SECURE
    }

    fun enableScreenCapture() {
        DlLog.d(TAG, "enableScreenCapture")
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun disableScreenCapture() {
        DlLog.d(TAG, "disableScreenCapture")
        // The mask limits the change to the FLAG_SECURE bit.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
