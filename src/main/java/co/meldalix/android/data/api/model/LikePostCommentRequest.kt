/*
 * Holds a single non-null clubPostCommentId string, sent as one JSON field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikePostCommentRequest(
    val clubPostCommentId: String,
)
