/*
 * Moshi JSON model with a required newToken and an optional oldToken that defaults to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFcmTokenRequest(
    val newToken: String,
    val oldToken: String? = null,
)
