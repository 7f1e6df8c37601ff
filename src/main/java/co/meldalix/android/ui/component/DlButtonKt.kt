/*
 * Lets data binding layouts set a DlButton's loading state through an isLoading attribute.
 */
@file:JvmName("DlButtonKt")

package co.meldalix.android.ui.component

import androidx.databinding.BindingAdapter

@BindingAdapter("isLoading")
fun DlButton.setIsLoadingBinding(isLoading: Boolean) {
    this.isLoading = isLoading
}
