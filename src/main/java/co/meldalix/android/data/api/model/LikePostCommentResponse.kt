/*
 * Holds one Boolean liked flag, read from or written to JSON.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikePostCommentResponse(
    val liked: Boolean,
)
