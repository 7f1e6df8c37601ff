/*
 * Receives the merged bar and IME values; unknown values arrive as zero or false.
 */
package co.meldalix.android.utils.common.layoutObserver

interface DlWindowLayoutObserverListener {
    fun onChanged(statusBarHeight: Int, navigationBarHeight: Int, isImeShowing: Boolean, imeHeight: Int, isImeHeightChanged: Boolean)
}
