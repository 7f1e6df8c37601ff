/*
 * Holds the token pair returned by a refresh; fromMaliciousUsed defaults to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val fromMaliciousUsed: Boolean? = null,
)
