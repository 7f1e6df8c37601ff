/*
 * Builds square android.util.Size values whose width and height are equal.
 */
package co.meldalix.android.utils.common

import android.util.Size

object SizeUtil {
    fun square(v: Int): Size {
        return Size(v, v)
    }
}
