/*
 * Moshi JSON model holding one required string field, url.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchArModelDataResponse(
    val url: String,
)
