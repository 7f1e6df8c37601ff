/*
 * Adds a selection-change callback to an EditText. Each time the selection moves,
 * onSelectionChanged first runs the normal handling and then passes start and end to the single
 * stored listener, if one is set.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DlEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attributeSet, defStyleAttr) {

    private var selectionChangeListener: DlEditTextSelectionChangeListener? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangeListener?.onSelectionChange(selStart, selEnd)
    }

    fun setSelectionChangeListener(listener: DlEditTextSelectionChangeListener?) {
        this.selectionChangeListener = listener
    }

    /**
     * Wraps the lambda in a listener object. Either setter replaces the previous listener, and
     * passing null to the other one clears it.
     */
    fun setSelectionChangeListener(listener: (selStart: Int, selEnd: Int) -> Unit) {
        this.selectionChangeListener = object : DlEditTextSelectionChangeListener {
            override fun onSelectionChange(selectionStart: Int, selectionEnd: Int) {
                listener(selectionStart, selectionEnd)
            }
        }
    }

    companion object {
        private const val TAG = "DlEditText"
    }
}
