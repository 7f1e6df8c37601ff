/*
 * Request body with one field, the club post id as a string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPostViewedRequest(
    val clubPostId: String
)
