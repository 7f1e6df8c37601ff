/*
 * A single-field body whose postId property travels under the JSON key id.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnhidePostRequest(
    @Json(name = "id")
    val postId: String
)
