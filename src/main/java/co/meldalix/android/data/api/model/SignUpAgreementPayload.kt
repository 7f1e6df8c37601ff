/*
 * Sign-up consent flags for terms, privacy and marketing, each a required boolean.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpAgreementPayload(
    val terms: Boolean,
    val privacy: Boolean,
    val marketing: Boolean,
)
