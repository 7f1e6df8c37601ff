/*
 * Holds three required flags that ClubPostIsMaskedResponseJsonAdapter converts to and from JSON.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubPostIsMaskedResponse(
    val previewText: Boolean,
    val previewImage: Boolean,
    val content: Boolean
)
