/*
 * Profile image size, url and id, mapped to a JSON object by Moshi.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultProfileImage(
    val height: Int,
    val width: Int,
    val url: String,
    val id: String,
)
