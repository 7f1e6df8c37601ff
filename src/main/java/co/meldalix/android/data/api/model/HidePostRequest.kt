/*
 * Carries a single post id, serialized under the JSON key id rather than postId.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HidePostRequest(
    @Json(name = "id")
    val postId: String
)
