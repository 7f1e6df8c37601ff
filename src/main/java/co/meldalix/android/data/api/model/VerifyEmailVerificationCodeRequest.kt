/*
 * Request body carrying an email with its verification id and code.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailVerificationCodeRequest(
    val email: String,
    val verifyId: String,
    val verifyCode: String
)
