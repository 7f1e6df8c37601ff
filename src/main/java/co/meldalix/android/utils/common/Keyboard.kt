package co.meldalix.android.utils.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import co.meldalix.android.utils.common.log.DlLog

/**
 * @param view if null, the current focused view will be used.
 */
fun Context.hideKeyboard(
    view: View? = null
) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no view and no focused view, a fresh View has no window token, so the hide request
    // finds no window to act on.
    val currentFocus = view ?: (this as? Activity)?.currentFocus ?: View(this)
    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)

    // Logs the passed view's token, which is null when the fallback view was used.
    DlLog.d("KeyboardUtil", "hide keyboard view: ${view?.windowToken}")
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

    DlLog.d("KeyboardUtil", "hide keyboard view: $windowToken")
}

/**
 * @param view if null, the current focused view will be used.
 */
fun Fragment.hideKeyboard(
    view: View? = null
) {
    // Does nothing when the fragment is not attached to an activity.
    this.activity?.hideKeyboard(view ?: this.activity?.currentFocus)
}
