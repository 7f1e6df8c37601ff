/*
 * Request body for posting a top-level comment, with an optional image and sticker.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCommentRequest(
    val clubPostId: String,
    val content: String,
    @Json(name = "contentImageId") val mediaFileId: String? = null,
    val stickerId: String? = null,
)
