/*
 * Shows a text bubble in a PopupWindow above an anchor view, with a pointer view shifted so it
 * sits over the anchor. The lifecycle owner drives it: on start it listens to the anchor tree's
 * global layouts, on stop it stops listening, and on destroy it dismisses. show() moves state from
 * INIT to SHOW_REQUESTED once the anchor is attached. Each later layout pass runs updateState,
 * which measures the bubble, computes its position, and then opens, moves or dismisses the popup
 * depending on state and whether the anchor is still visible.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ViewVlumTooltipBinding
import co.meldalix.android.utils.common.log.DlLog

class VlumTooltip(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val text: String,
    private val anchorView: View,
    private val verticalOffset: Int? = null,
    private val dismissOnTouchOutside: Boolean = true,
    onClickListener: ((VlumTooltip) -> Unit)? = null,
) : DefaultLifecycleObserver {
    private var popupWindow: PopupWindow? = null
    /**
     * updateState reads this to choose between opening, moving and dismissing the popup.
     */
    internal var state: VlumTooltipState = VlumTooltipState.INIT
    /**
     * Inflated once with no parent; its root becomes the popup's content view and is measured by
     * hand in measure().
     */
    private val binding = ViewVlumTooltipBinding.inflate(LayoutInflater.from(context))

    init {
        binding.bubbleTextView.text = text
    }

    /**
     * Runs on every global layout of the anchor's tree while registered, so the bubble follows the
     * anchor as it moves.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateState()
    }

    init {
        // If the owner is already started, addObserver replays onStart, so the layout listener is
        // attached at once.
        lifecycleOwner.lifecycle.addObserver(this)
        onClickListener?.let { listener ->
            binding.bubble.setOnClickListener { listener(this) }
        }
    }

    /**
     * A fully clipped or scrolled-out anchor yields a zero-width or zero-height rect and counts as
     * hidden; any visible sliver counts as visible.
     */
    private fun isAnchorViewVisible(): Boolean {
        val visibleRect = Rect()
        anchorView.getGlobalVisibleRect(visibleRect)
        return visibleRect.width() != 0 && visibleRect.height() != 0
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        DlLog.d(TAG, "addOnGlobalLayoutListener")
        anchorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        DlLog.d(TAG, "removeOnGlobalLayoutListener")
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        super.onDestroy(owner)
    }

    fun show() {
        // Only INIT reacts, so repeated calls, or calls after showing or dismissal, do nothing.
        when (state) {
            VlumTooltipState.INIT -> {
                if (ViewCompat.isAttachedToWindow(anchorView)) {
                    state = VlumTooltipState.SHOW_REQUESTED
                    updateState()
                } else {
                    // Waits for attachment because updateState returns early while the anchor is
                    // detached; the listener removes itself, so it fires once.
                    anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            anchorView.removeOnAttachStateChangeListener(this)
                            state = VlumTooltipState.SHOW_REQUESTED
                            updateState()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }

            else -> {}
        }
    }

    /**
     * Leaves state at SHOWN; with popupWindow non-null but not showing, later updateState calls
     * match no branch.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    private fun measure(): CalcLocationResult {
        val contentView: LinearLayoutCompat = binding.root
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
        // AT_MOST the screen width lets the text wrap to fit, while UNSPECIFIED height yields the
        // natural height for that width.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        DlLog.d(
            TAG,
            "tooltip measure, width: ${contentView.measuredWidth}, height: ${contentView.measuredHeight}, deviceWidth: $deviceWidth, deviceHeight: $deviceHeight",
        )
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        val location = IntArray(2)
        // The anchor's window position plus its size forms the rect handed to calcLocation.
        anchorView.getLocationInWindow(location)
        val anchorViewLocation = Point(location[0], location[1])
        return calcLocation(
            tooltipViewSize = Size(contentView.measuredWidth, contentView.measuredHeight),
            anchorViewRect = Rect(
                anchorViewLocation.x,
                anchorViewLocation.y,
                anchorViewLocation.x + anchorView.width,
                anchorViewLocation.y + anchorView.height,
            ),
            displaySize = Size(deviceWidth, deviceHeight),
        )
    }

    private fun calcLocation(
        tooltipViewSize: Size,
        anchorViewRect: Rect,
        displaySize: Size,
    ): CalcLocationResult {
        // Centers the bubble over the anchor, then clamps it into the screen. For example, anchor
        // left 100 and width 40 with a bubble width of 200 gives 100 - 80 = 20. The y value is the
        // anchor top minus the bubble height, so the bubble's bottom meets the anchor's top.
        val tooltipLocation =
            Point(
                (anchorViewRect.left - ((tooltipViewSize.width - anchorViewRect.width()) / 2))
                    .coerceIn(
                        0..(displaySize.width - tooltipViewSize.width),
                    ),
                anchorViewRect.top - tooltipViewSize.height,
            )

        val pointRelativeLocationX: Int =
            run {
                val anchorStart = anchorViewRect.left
                val anchorEnd = anchorStart + anchorViewRect.width()
                val tooltipViewStart = tooltipLocation.x
                val tooltipViewEnd = tooltipViewStart + tooltipViewSize.width

                // The pointer aims at the middle of the horizontal span shared by anchor and
                // bubble. For example, anchor 100..140 and bubble 20..220 overlap on 100..140 with
                // center 120; at 2x density the 15px offset gives 120 - 15 - 20 = 85 from the
                // bubble start.
                val overlapStart = maxOf(anchorStart, tooltipViewStart)
                val overlapEnd = minOf(anchorEnd, tooltipViewEnd)
                val overlapWidth = overlapEnd - overlapStart
                val overlapCenterX = (overlapStart + (overlapWidth / 2)) // X position of the center of the overlap
                val offset = 7.5f.dpToPx()

                // Point relative(tooltipLocation base) coordinate(start)
                (overlapCenterX - offset - tooltipLocation.x).toInt()
            }
        return CalcLocationResult(tooltipLocation = tooltipLocation, pointRelativeLocationX = pointRelativeLocationX)
    }

    private fun updatePointRelativeLocationX(x: Int) {
        // A start margin on the pointer inside the bubble's LinearLayout shifts it horizontally.
        val params = binding.point.layoutParams as LinearLayout.LayoutParams
        params.marginStart = x
        binding.point.layoutParams = params
    }

    @Suppress("LongMethod", "ReturnCount")
    internal fun updateState() {
        if (!anchorView.isAttachedToWindow) {
            DlLog.d(TAG, "updateState, skip, $this")
            return
        }
        // show
        val calcLocationResult = measure()
        // Requiring popupWindow == null means at most one popup is created. If the anchor is
        // hidden, state stays SHOW_REQUESTED and the show is retried on the next layout pass.
        if (state == VlumTooltipState.SHOW_REQUESTED && popupWindow == null && isAnchorViewVisible()) {
            state = VlumTooltipState.SHOWN
            val contentView: LinearLayoutCompat = binding.root
            this.popupWindow =
                PopupWindow().apply {
                    this.contentView = contentView
                    width = contentView.measuredWidth
                    height = contentView.measuredHeight
                    // Not focusable, so the anchor's window keeps input; touches outside dismiss
                    // the popup only when dismissOnTouchOutside is set.
                    isFocusable = false
                    isOutsideTouchable = dismissOnTouchOutside
                    // Every dismissal path, including an outside touch, detaches the layout
                    // listener.
                    setOnDismissListener {
                        DlLog.d(TAG, "removeOnGlobalLayoutListener, onDismissListener")
                        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    }
                }
            // The pointer margin is set before the first show so it appears in the right place at
            // once.
            updatePointRelativeLocationX(calcLocationResult.pointRelativeLocationX)
            popupWindow?.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                calcLocationResult.tooltipLocation.x,
                calcLocationResult.tooltipLocation.y + (verticalOffset ?: 0),
            )
            DlLog.d(TAG, "updateState, show")
            return
        }

        // update location
        if ((state == VlumTooltipState.SHOWN) && (popupWindow?.isShowing == true) && isAnchorViewVisible()) {
            val contentView = binding.root
            updatePointRelativeLocationX(calcLocationResult.pointRelativeLocationX)
            // Unlike the initial show, the height passed here adds 16dp to the measured height.
            popupWindow?.update(
                calcLocationResult.tooltipLocation.x,
                calcLocationResult.tooltipLocation.y + (verticalOffset ?: 0),
                contentView.measuredWidth,
                contentView.measuredHeight + 16f.dpToPx().toInt(),
            )
            DlLog.d(TAG, "updateState, update")
            return
        }

        // dismiss
        if (state == VlumTooltipState.SHOWN && popupWindow?.isShowing == true && !isAnchorViewVisible()) {
            state = VlumTooltipState.DISMISSED
            popupWindow?.dismiss()
            DlLog.d(TAG, "updateState, dismiss")
            return
        }
    }

    /**
     * Uses the context's display metrics, while measure() takes the screen size from the system
     * Resources.
     */
    private fun Float.dpToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

    companion object {
        private const val TAG = "VlumTooltip"
    }
}
