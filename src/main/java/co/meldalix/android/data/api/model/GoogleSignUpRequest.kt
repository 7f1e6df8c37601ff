package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * Same as GoogleSignInRequest but optionally carries a sign-up agreement.
 */
@JsonClass(generateAdapter = true)
data class GoogleSignUpRequest(
    val idToken: String,
    val platform: String = "android",
    val agreement: SignUpAgreementPayload? = null
)
