// Stand-in for kotlin-math's Float3 (not served here): a plain three-float vector with the
// constructors the app calls.
package dev.romainguy.kotlin.math

/**
 * Has no arithmetic operators or swizzles, unlike kotlin-math's Float3.
 */
data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f) {
    constructor(v: Float) : this(v, v, v)
}
