/*
 * Holds optional scale, rotation and translation from JSON, each defaulting to null, and maps them
 * into an ArModelTransform, converting present vectors through toVector.
 */
package co.meldalix.android.data.api.model.camera

import co.meldalix.android.ui.model.camera.ArModelTransform
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelDataTransformResponse(
    val scale: Float? = null,
    val rotation: VectorPayload? = null,
    val translation: VectorPayload? = null
) {
    fun toArModelTransform() = ArModelTransform(
        scale = scale,
        rotation = rotation?.toVector(),
        translation = translation?.toVector()
    )
}
