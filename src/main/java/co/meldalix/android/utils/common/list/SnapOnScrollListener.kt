/*
 * Turns RecyclerView scroll callbacks into notifications of the snapped item's adapter position,
 * either on every scroll or only when scrolling becomes idle, as chosen by the Behavior. Both
 * paths share one check that calls the listener only when the position differs from the last one
 * reported.
 */
package co.meldalix.android.utils.common.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

open class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: OnSnapPositionChangedListener
) : RecyclerView.OnScrollListener() {

    /**
     * The snapped list view position.
     */
    private var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyOnSnapPositionChanged(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyOnSnapPositionChanged(recyclerView)
        }
    }

    /**
     * Notifies the [listener] if a snapped view is changed.
     */
    private fun notifyOnSnapPositionChanged(view: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(view)
        // The local value shadows the field. Because the field starts at NO_POSITION, a list with
        // no snap view reports nothing at first.
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            listener.onSnapPositionChanged(snapPosition)
            this.snapPosition = snapPosition
        }
    }
}
