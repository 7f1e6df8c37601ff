/*
 * Single-field model whose JSON form is an object holding one data string.
 */
package co.meldalix.android.utils.serialize.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawJson(
    val data: String
)
