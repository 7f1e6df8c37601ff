/*
 * Holds an image payload with float dimensions; toImage truncates them toward zero, so a width of
 * 120.9 becomes 120.
 */
package co.meldalix.android.data.api.model

import android.util.Size
import co.meldalix.android.ui.model.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePayloadSafe(
    val url: String,
    val width: Float,
    val height: Float,
) {
    fun toImage(): Image = Image(url, Size(width.toInt(), height.toInt()))
}
