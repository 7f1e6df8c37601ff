/*
 * Holds three float components, x, y and z, compared by value.
 */
package co.meldalix.android.ui.model.camera

data class Vector(
    val x: Float,
    val y: Float,
    val z: Float,
)
