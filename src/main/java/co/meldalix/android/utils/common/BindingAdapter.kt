/*
 * Data binding adapters that let layout XML set a button icon, an image resource, a view's height,
 * start or end margins, and a dimension ratio inside a ConstraintLayout parent. The layout-param
 * adapters edit the view's current params and then assign them back, so the view lays itself out
 * again.
 */
package co.meldalix.android.utils.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

@BindingAdapter("icon")
fun MaterialButton.setIcon(resourceId: Int) {
    setIconResource(resourceId)
}

@BindingAdapter("imageRes")
fun ImageView.setImageRes(resourceId: Int) {
    setImageResource(resourceId)
}

@BindingAdapter("layoutHeight")
fun View.setLayoutHeight(height: Int) {
    layoutParams.apply {
        // Negative heights are skipped and the old height stays, so MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) cannot be set through this attribute.
        if (height >= 0) {
            this.height = height
        }
    }.also {
        layoutParams = it
    }
}

@BindingAdapter("dimensionRatio")
fun View.setConstraintDimensionRatio(ratio: String?) {
    val parentLayout = parent as? ConstraintLayout ?: return

    ratio ?: return

    // Cloning copies the parent's current constraints, so applying the set back changes only this
    // view's ratio.
    ConstraintSet().apply {
        clone(parentLayout)
        setDimensionRatio(id, ratio)
    }.applyTo(parentLayout)
}

@BindingAdapter("layoutMarginStart")
fun View.setLayoutMarginStart(margin: Float) {
    // Zero returns early, so 0 leaves any existing start margin in place instead of clearing it.
    if (margin == 0f) {
        return
    }

    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // e.g. 12.5f rounds to 13 px.
        marginStart = margin.roundToInt()
    }.also {
        this.layoutParams = it
    }
}

@BindingAdapter("layoutMarginEnd")
fun View.setLayoutMarginEnd(margin: Float) {
    if (margin == 0f) {
        return
    }

    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginEnd = margin.roundToInt()
    }.also {
        this.layoutParams = it
    }
}
