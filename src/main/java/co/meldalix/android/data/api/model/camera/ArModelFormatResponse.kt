/*
 * Wraps the single required glb entry of a model format response.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelFormatResponse(
    val glb: ArModelDataResponse
)
