/*
 * Moshi JSON model holding one required string field, id.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePostResponse(
    val id: String,
)
