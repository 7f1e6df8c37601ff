/*
 * Holds an optional scale, rotation and translation for an AR model, all null by default.
 */
package co.meldalix.android.ui.model.camera

data class ArModelTransform(
    val scale: Float? = null,
    val rotation: Vector? = null,
    val translation: Vector? = null,
)
