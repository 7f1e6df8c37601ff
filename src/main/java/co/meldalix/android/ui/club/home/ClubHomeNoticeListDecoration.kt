/*
 * Sets horizontal margins on each notice row by its layout position. The first row gets 16dp at
 * the start, the last row gets 8dp at the start and 16dp at the end, and every other row gets 8dp
 * at the start. Rows therefore sit 8dp apart with 16dp at both outer edges. The pixel values are
 * computed once, when the decoration is built.
 */
package co.meldalix.android.ui.club.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.utils.common.DimensionUtil
import kotlin.math.roundToInt

class ClubHomeNoticeListDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private const val TAG = "ClubHomeNoticeListDecoration"
    }

    private val dp16InPx = DimensionUtil.dpToPx(16f).roundToInt()
    private val dp8InPx = DimensionUtil.dpToPx(8f).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val itemCount = parent.adapter?.itemCount
        val isFirst = params.viewLayoutPosition == 0

        // With no adapter, isLast is false. With a single row, the first branch wins below, so
        // that row gets no end margin.
        val isLast = itemCount != null && params.viewLayoutPosition == itemCount.minus(1)

        when {
            isFirst -> {
                params.marginStart = dp16InPx
                params.marginEnd = 0
            }
            isLast -> {
                params.marginStart = dp8InPx
                params.marginEnd = dp16InPx
            }
            else -> {
                params.marginStart = dp8InPx
                params.marginEnd = 0
            }
        }
    }
}
