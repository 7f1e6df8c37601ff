/*
 * Link movement handling that swallows a finger lift on empty space to the left or right of a
 * line's text, so it does not trigger a link. Every other event goes to the standard behaviour.
 */
package co.meldalix.android.utils.common.urlFilterTextView

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class DlLinkMovementMethod: LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            val totalPaddingTop = widget!!.totalPaddingTop
            val scrollY = widget.scrollY

            val layout: Layout = widget.layout

            // Removes padding and adds scroll to map the touch into layout coordinates, which
            // getLineForVertical and getLineLeft expect.
            val textX = x - widget.totalPaddingLeft + widget.scrollX
            val textY = y - totalPaddingTop + scrollY
            val line = layout.getLineForVertical(textY)

            val leftRightOfLine = Pair(layout.getLineLeft(line), layout.getLineRight(line))

            // Consume taps beside the text of the touched line so they don't open a link
            if (textX > leftRightOfLine.second || (textX < leftRightOfLine.first && x >= 0)) {
                // Returning true marks the lift handled. For example, on a line spanning 0 to 200,
                // a tap at textX 250 never reaches super.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

}
