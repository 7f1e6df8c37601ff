/*
 * Pairs a numeric watermark id with the Drawable shown for it.
 */
package co.meldalix.android.ui.model.camera

import android.graphics.drawable.Drawable

data class ArCameraWatermark(
    val id: Int,
    val drawable: Drawable,
)
