/*
 * Holds an email sign-up request. Moshi generates its JSON adapter, and platform defaults to
 * android.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSignUpRequest(
    val platform: String = "android",
    val email: String,
    val emailVerifyId: String,
    val password: String,
    val agreement: SignUpAgreementPayload,
)
