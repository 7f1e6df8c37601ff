/*
 * Request body confirming an email account link; platform defaults to "android" when constructed
 * without one.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailAccountLinkConfirmRequest(
    val platform: String = "android",
    val email: String,
    val emailVerifyId: String,
    val password: String,
    val agreement: SignUpAgreementPayload,
    val linkingAccounts: List<LinkableAccountPayload>,
)
