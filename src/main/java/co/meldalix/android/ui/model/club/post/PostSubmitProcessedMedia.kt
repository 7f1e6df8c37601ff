/*
 * One processed media item for a post submission: id, location, optional media type, and width and
 * height.
 */
package co.meldalix.android.ui.model.club.post

import android.net.Uri
import android.util.Size
import okhttp3.MediaType

data class PostSubmitProcessedMedia(
    val id: String,
    val uri: Uri,
    val mediaType: MediaType?,
    val size: Size,
)
