package co.meldalix.android.ui.component

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 *  Snackbar 의 특정 View 만 표시합니다. 기본적으로 MaterialDesign 의 SnackBar 을 사용하나, 특정 View 만 표시를 원하는 요구사항을 구현합니다.
 */
open class DlSnackBar(
    container: View,
    private val snackBarView: View,
    private val durationInMillis: Long? = null
) {
    /**
     * The empty text and LENGTH_SHORT are placeholders; the stock content is removed in initView,
     * and a custom duration overrides LENGTH_SHORT.
     */
    private val snackBar = Snackbar.make(container, "", Snackbar.LENGTH_SHORT)

    init {
        initView()
    }

    private fun initView() {
        (snackBar.view as Snackbar.SnackbarLayout).apply {
            // Snackbar 초기화
            removeAllViews()
            // Padding and background are cleared so only the supplied view is visible, with no
            // default Snackbar frame around it.
            setPadding(0, 0, 0, 0)
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // Index 0 places the custom view first in the now empty layout.
            addView(snackBarView, 0)
        }

        // Snackbar takes an Int duration in milliseconds; values beyond Int range would overflow
        // in toInt().
        durationInMillis?.let { snackBar.duration = it.toInt() }
    }

    fun show(anchorView: View? = null) {
        anchorView?.let {
            // Anchoring shows the bar above the given view, for example above a bottom bar.
            snackBar.setAnchorView(it)
        }
        snackBar.show()
    }

    fun dismiss() {
        snackBar.dismiss()
    }
}
