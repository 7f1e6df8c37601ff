/*
 * Data binding attribute isExpanded calls expand when true and collapse when false.
 */
@file:JvmName("DlUrlFilterTextViewKt")

package co.meldalix.android.utils.common.urlFilterTextView

import androidx.databinding.BindingAdapter

@BindingAdapter("isExpanded")
fun DlUrlFilterTextView.setExpandBinding(isExpanded: Boolean) {
    if (isExpanded) {
        expand()
    } else {
        collapse()
    }
}
