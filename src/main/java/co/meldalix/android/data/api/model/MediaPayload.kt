/*
 * Holds one media item as received from the API and turns it into the UI Media model, choosing the
 * Media subclass from the mediaType string through MediaType.of.
 */
package co.meldalix.android.data.api.model

import android.util.Size
import co.meldalix.android.ui.model.Media
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPayload(
    @Json(name = "id") val fileId: String,
    val mediaType: String,
    val url: String,
    val width: Int,
    val height: Int,
) {
    fun toMedia(): Media {
        // Throws IllegalStateException for any mediaType string that matches no MediaType id, such
        // as "gif".
        val type = checkNotNull(MediaType.of(mediaType)) { "invalid mediaType, mediaType: $mediaType" }
        return when (type) {
            MediaType.STILL_IMAGE -> Media.StillImage(fileId, url, Size(width, height))
            MediaType.ANIMATED_IMAGE -> Media.AnimatedImage(fileId, url, Size(width, height))
            MediaType.VIDEO -> Media.Video(fileId, url, Size(width, height))
        }
    }
}
