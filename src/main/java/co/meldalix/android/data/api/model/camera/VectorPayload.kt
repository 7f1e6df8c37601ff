/*
 * Moshi JSON model of three float coordinates; toVector copies them into the UI Vector type.
 */
package co.meldalix.android.data.api.model.camera

import co.meldalix.android.ui.model.camera.Vector
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VectorPayload(
    val x: Float,
    val y: Float,
    val z: Float,
) {
    fun toVector() = Vector(x = x, y = y, z = z)
}
