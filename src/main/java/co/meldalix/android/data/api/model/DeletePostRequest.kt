/*
 * Request body carrying the ID of a post to delete, sent under the JSON key "id".
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePostRequest(
    @Json(name = "id")
    val postId: String,
)
