/*
 * Supplies two data binding adapters for TextView: one maps a TextStyle onto the typeface style,
 * the other resolves a color resource into the text color.
 */
@file:JvmName("TextViewKt")

package co.meldalix.android.utils.common.extension

import android.graphics.Typeface
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter

@BindingAdapter("android:textStyle")
fun TextView.setTextStyle(style: TextStyle?) {
    // A null style falls through to the else branch and becomes NORMAL.
    val uiStyle = when (style) {
        TextStyle.BOLD -> Typeface.BOLD
        TextStyle.ITALIC -> Typeface.ITALIC
        TextStyle.BOLD_ITALIC -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }
    this.setTypeface(null, uiStyle)
}

@BindingAdapter("textColorRes")
fun TextView.setTextColorRes(@ColorRes resourceId: Int) {
    setTextColor(context.getColor(resourceId))
}
