/*
 * Holds a single non-null clubPostId string, mapped to one JSON field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikePostRequest(
    val clubPostId: String,
)
