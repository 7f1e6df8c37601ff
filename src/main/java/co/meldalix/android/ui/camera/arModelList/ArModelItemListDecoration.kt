/*
 * Sets horizontal spacing in a RecyclerView list by editing each child's layout margins. The first
 * item starts at 8dp, middle items keep 4dp gaps, and the last item also gets an 8dp end margin.
 */
package co.meldalix.android.ui.camera.arModelList

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.utils.common.DimensionUtil
import kotlin.math.roundToInt

class ArModelItemListDecoration(context: Context) : RecyclerView.ItemDecoration() {
  companion object {
    private const val TAG = "ArModelItemListDecoration"
  }

  private val dp8InPx = DimensionUtil.dpToPx(8f).roundToInt()
  private val dp4InPx = DimensionUtil.dpToPx(4f).roundToInt()

  // Spacing is applied through the item's margins rather than outRect.
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val params = view.layoutParams as RecyclerView.LayoutParams
    val itemCount = parent.adapter?.itemCount
    val isFirstItem = (params.viewLayoutPosition == 0)
    // With no adapter, itemCount is null and no position counts as last.
    val isLastItem = (itemCount != null && params.viewLayoutPosition == itemCount - 1)

    // In a one-item list, position 0 is both first and last, but this branch wins, so its end
    // margin is 0.
    if (isFirstItem) {
      params.marginStart = dp8InPx
      params.marginEnd = 0
    } else if (isLastItem) {
      params.marginStart = dp4InPx
      params.marginEnd = dp8InPx
    } else {
      params.marginStart = dp4InPx
      params.marginEnd = 0
    }
  }
}
