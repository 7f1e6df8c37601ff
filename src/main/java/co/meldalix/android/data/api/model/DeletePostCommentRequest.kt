/*
 * Request body carrying the ID of a comment to delete, sent under the JSON key "id".
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePostCommentRequest(
    @Json(name = "id")
    val commentId: String,
)
