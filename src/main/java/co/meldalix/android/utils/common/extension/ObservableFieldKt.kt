/*
 * Runs the read, transform and write while holding the field's monitor, so concurrent update calls
 * never interleave.
 */
package co.meldalix.android.utils.common.extension

import androidx.databinding.ObservableField

/**
 * ObservableFieldの値を更新
 */
fun <T> ObservableField<T>.update(function: (T?) -> T?) {
    synchronized(this) {
        set(function(get()))
    }
}
