/*
 * Sets the spacing of a two-column grid of club cards by changing each view's layout margins,
 * leaving outRect untouched. The decoration maps the global adapter position to a position inside
 * the matching child adapter through GroupedListAdapter. Only views that come from an
 * ExploreClubsAdapter are changed, so header rows and other groups keep their own margins.
 */
package co.meldalix.android.ui.explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.list.GroupedListAdapter
import co.meldalix.android.utils.common.log.DlLog
import kotlin.math.roundToInt

class ExploreClubsDecoration: RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are worked out once, when the decoration is created, from the screen density at
     * that moment.
     */
    private val dp16InPx = DimensionUtil.dpToPx(16f).roundToInt()
    private val dp8InPx = DimensionUtil.dpToPx(8f).roundToInt()
    private val dp4InPx = DimensionUtil.dpToPx(4f).roundToInt()

    /**
     * 두 열 그리드에서 위치에 따라 좌우 여백을 다르게 준다.
     */
    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = parent.getChildAdapterPosition(view)
        try {
            @Suppress("unchecked_cast")
            val pair: Pair<RecyclerView.Adapter<*>?, Int?>?
                = (parent.adapter as? GroupedListAdapter)
                    ?.toLocalPosition(position) as Pair<RecyclerView.Adapter<*>?, Int?>?
            val localAdapter = pair?.first
            val localPosition = pair?.second
            if (localAdapter is ExploreClubsAdapter && localPosition != null) {
                // 모든 아이템에 아래 여백을 준다.
                params.bottomMargin = dp8InPx
                // Parity uses the local position, so rows from other groups above the cards do not
                // move them between columns. For example, local 3 is odd and goes to the right
                // column with start 4dp and end 16dp. Two side-by-side cards leave a gap of 4 + 4
                // = 8dp between them.
                if (localPosition % 2 == 0) {
                    // 0, 2, 4, ... 왼쪽 열
                    params.marginStart = dp16InPx
                    params.marginEnd = dp4InPx
                } else {
                    // 1, 3, 5, ... 오른쪽 열
                    params.marginStart = dp4InPx
                    params.marginEnd = dp16InPx
                }
                // Setting the params back on the view makes it lay itself out again with the new
                // margins.
                view.layoutParams = params
            }
        } catch (e: Exception) {
            // Any failure, including a bad cast of the pair, is only logged, and that view's
            // margins are left as they were.
            DlLog.e(TAG, "itemOffset calc failed", e)
        }
    }

    companion object {
        private const val TAG = "ExploreClubsDecoration"
    }
}
