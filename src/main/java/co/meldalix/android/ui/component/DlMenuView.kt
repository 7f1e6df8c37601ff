/*
 * Custom menu row that inflates its layout into itself and reads the title, title size and divider
 * visibility from XML attributes once, during construction. The values are read into fields first,
 * and only pushed to the bound views after the attribute array has been recycled.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.meldalix.android.R
import co.meldalix.android.databinding.ViewMenuBinding

class DlMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMenuBinding
    private var isDividerVisible = true

    private var isArrowIconVisible = true

    private var title: String? = null

    private var titleTextSize: Float? = null

    init {
        // Passing true attaches the inflated layout to this view, so the row needs no separate
        // addView.
        binding = ViewMenuBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Component_DlMenuView, 0, 0
        )

        try {
            title = typedArray.getString(R.styleable.Component_DlMenuView_title)
            titleTextSize = typedArray.getDimension(R.styleable.Component_DlMenuView_titleTextSize, -1f)

            isDividerVisible = typedArray.getBoolean(
                R.styleable.Component_DlMenuView_isDividerVisible,
                true
            )

            isArrowIconVisible = typedArray.getBoolean(
                R.styleable.Component_DlMenuView_isArrowIconVisible,
                true
            )
        } finally {
            // Recycling in finally returns the array even if one of the reads throws.
            typedArray.recycle()
        }

        title?.let { binding.title.text = it }
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        titleTextSize?.let { if (it >= 0) binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        binding.divider.isVisible = isDividerVisible
    }

    companion object {
        private const val TAG = "DlMenuView"
    }
}
