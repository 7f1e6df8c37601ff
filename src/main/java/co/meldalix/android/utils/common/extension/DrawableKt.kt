/*
 * Starts or stops animated vector drawables, both the platform and the AndroidX compat type, and
 * leaves any other drawable untouched.
 */
package co.meldalix.android.utils.common.extension

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun Drawable.startAnimation() {
    when (this) {
        is AnimatedVectorDrawable -> {
            // Checking isRunning first means a repeated call leaves an animation that is already
            // running as it is.
            if (this.isRunning == false) {
                this.start()
            }
        }
        is AnimatedVectorDrawableCompat -> {
            if (this.isRunning == false) {
                this.start()
            }
        }
        else -> {}
    }
}

fun Drawable.stopAnimation() {
    when (this) {
        is AnimatedVectorDrawable -> {
            // Unlike start, stop is called without checking isRunning.
            this.stop()
        }
        is AnimatedVectorDrawableCompat -> {
            this.stop()
        }
        else -> {}
    }
}
