/*
 * Spaces the initial settings items by setting start and end margins on each child's
 * RecyclerView.LayoutParams according to its layout position, leaving outRect unchanged.
 */
package co.meldalix.android.ui.club.initialSetting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.utils.common.DimensionUtil
import kotlin.math.roundToInt

class ClubInitialSettingItemListDecoration: RecyclerView.ItemDecoration() {

    companion object {
        private const val TAG = "ClubInitialSettingItemListDecoration"
    }
    /**
     * Pixel sizes are computed once per decoration and rounded; for example 16dp at density 2.0
     * gives 32px.
     */
    private val dp16InPx = DimensionUtil.dpToPx(16F).roundToInt()
    private val dp8InPx = DimensionUtil.dpToPx(8F).roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val adapter = parent.adapter
        // With no adapter attached itemCount is null, so the last-item branch is skipped.
        val itemCount = adapter?.itemCount

        // The first-position check runs before the last-position check, so a single-item list gets
        // 16dp start and no end margin; middle items get 8dp start only, and the last item gets
        // 8dp start plus 16dp end.
        if (layoutParams.viewLayoutPosition == 0) {
            // first
            layoutParams.marginStart = dp16InPx
            layoutParams.marginEnd = 0
        } else if (itemCount != null && layoutParams.viewLayoutPosition == itemCount - 1) {
            // last
            layoutParams.marginStart = dp8InPx
            layoutParams.marginEnd = dp16InPx
        } else {
            layoutParams.marginStart = dp8InPx
            layoutParams.marginEnd = 0
        }
    }
}
