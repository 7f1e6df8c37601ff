/*
 * Email verification response body carrying only the verifyId string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailVerificationCodeResponse(
    val verifyId: String
)
