/*
 * Holds one Boolean liked flag, mapped to a single JSON field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikePostResponse(
    val liked: Boolean,
)
