/*
 * Carries the token, the user and a flag that JSON names userCreated.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val token: TokenResponse,
    val user: AuthUserResponse,
    @Json(name = "userCreated")
    val isUserAlreadyExist: Boolean
)
