/*
 * Holds an image URL with its width and height read from JSON. toImage packs the two numbers into
 * an android.util.Size for the UI Image.
 */
package co.meldalix.android.data.api.model

import android.util.Size
import co.meldalix.android.ui.model.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePayload(
    val url: String,
    val width: Int,
    val height: Int
) {
    fun toImage() = Image(url, Size(width, height))
}
