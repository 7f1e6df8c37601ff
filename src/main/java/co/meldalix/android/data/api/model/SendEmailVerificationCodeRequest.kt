/*
 * Moshi JSON model with a single required email string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailVerificationCodeRequest(
    val email: String,
)
