/*
 * Turns a RecyclerView into a one-item-per-page slider. A PagerSnapHelper snaps items, a
 * SnapOnScrollListener reports position changes to the caller, and a touch listener decides on
 * each move whether the parent may intercept. The returned listener is what detachFromRecyclerView
 * takes back.
 */
package co.meldalix.android.utils.common.list

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

object RecyclerViewSliderHelper {

    fun attachToRecyclerView(context: Context, recyclerView: RecyclerView,
                             onSnapPositionChangedListener: OnSnapPositionChangedListener)
            : SnapOnScrollListener {
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it is
        // cleared first.
        recyclerView.onFlingListener = null
        val snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(recyclerView)
        }
        val snapOnScrollListener = SnapOnScrollListener(snapHelper,
            Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, onSnapPositionChangedListener)

        // Touch state for each call: preX and preY hold the previous event, and preXlong and
        // preYlong hold the ACTION_DOWN point.
        var preX = 0f
        var preY = 0f
        var preXlong = 0f
        var preYlong = 0f
        @Suppress("DEPRECATION")
        val pagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop.toFloat()

        // Keeps the parent from stealing mostly horizontal swipes.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val x = abs(e.x - preX)
                        val y = abs(e.y - preY)
                        val xLong = abs(e.x - preXlong)
                        val yLong = abs(e.y - preYlong)
                        // Past the slop, the whole gesture since ACTION_DOWN decides; below it,
                        // the last step decides. With a slop of 16, down at (0,0) and a move to
                        // (30,10) gives 40 > 16 and 30 > 10, so the parent may not intercept; a
                        // move to (5,12) lets it intercept.
                        if (xLong + yLong > pagingTouchSlop) {
                            recyclerView.parent.requestDisallowInterceptTouchEvent(xLong > yLong)
                        } else {
                            recyclerView.parent.requestDisallowInterceptTouchEvent(x > y)
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                        preXlong = e.x
                        preYlong = e.y
                    }
                }
                preX = e.x
                preY = e.y
                // Never consumes events; it only adjusts whether the parent may intercept.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // Setup listeners.
        recyclerView.addOnScrollListener(snapOnScrollListener)
        return snapOnScrollListener
    }

    /**
     * Removes only the scroll listener; the touch listener and snap helper stay on the view.
     */
    fun detachFromRecyclerView(recyclerView: RecyclerView, snapOnScrollListener: SnapOnScrollListener) {
        // Remove snap scroll listener.
        recyclerView.removeOnScrollListener(snapOnScrollListener)
    }
}
