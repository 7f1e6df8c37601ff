package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * Request body for Google sign-in.
 * platform defaults to "android".
 */
@JsonClass(generateAdapter = true)
data class GoogleSignInRequest(
    val idToken: String,
    val platform: String = "android"
)
