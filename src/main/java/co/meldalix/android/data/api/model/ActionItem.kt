/*
 * One action entry of id, path and type strings, with a Moshi-generated adapter.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionItem(
    val id: String,
    val path: String,
    val type: String,
)
