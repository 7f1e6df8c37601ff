/*
 * Required path with optional transform and animation that default to null when absent from JSON.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelDataResponse(
    val path: String,
    val transform: ArModelDataTransformResponse? = null,
    val animation: ArModelDataAnimationResponse? = null,
)
