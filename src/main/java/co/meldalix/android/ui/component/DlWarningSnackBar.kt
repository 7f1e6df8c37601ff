/*
 * Warning snackbar that inflates its own layout unattached and hands the root to DlSnackBar as the
 * only view shown. make inflates the layout, builds the snackbar and then fills in the text.
 */
package co.meldalix.android.ui.component

import android.view.LayoutInflater
import android.view.View
import co.meldalix.android.databinding.SnackBarWarningBinding

/**
 * -----------------------------
 * |        alert | content |
 * ------------------------
 */
class DlWarningSnackBar(
    container: View,
    private val binding: SnackBarWarningBinding,
    private val text: String
) : DlSnackBar(container, binding.root) {

    /**
     * The text is not set by the constructor; make calls this right after construction.
     */
    fun initContent() {
        binding.content.text = text
    }

    companion object {
        /**
         * Snackbar 의 주요 정보가 표시되는 View 을 표시합니다.
         */
        fun make(container: View, text: String): DlWarningSnackBar {
            // The layout is inflated without a parent because DlSnackBar adds the root into the
            // snackbar's own layout.
            val binding = SnackBarWarningBinding.inflate(
                LayoutInflater.from(container.context),
                null,
                false
            )

            return DlWarningSnackBar(container, binding, text).also {
                it.initContent()
            }
        }
    }
}
