/*
 * Moshi JSON model holding one required string field, name.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelDataAnimationResponse(
    val name: String,
)
