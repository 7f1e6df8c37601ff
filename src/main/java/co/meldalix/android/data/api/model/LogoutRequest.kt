/*
 * Logout request body, in which fcmToken may be absent and then defaults to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    val uid: String,
    val fcmToken: String? = null,
    val refreshToken: String
)
