/*
 * Turns an auth account response into the matching AuthAccount variant, choosing the variant by
 * comparing the provider string against the ids of AccountProvider.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.ModelConvertException
import co.meldalix.android.ui.model.auth.AccountProvider
import co.meldalix.android.ui.model.auth.AuthAccount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthAccountResponse(
    val uid: String,
    val provider: String,
    val providerId: String,
    val email: String? = null,
) {
    fun toAccount(): AuthAccount {
        // A provider string that matches no AccountProvider id throws ModelConvertException.
        val provider = AccountProvider.values().find {
            it.id == this.provider
        } ?: throw ModelConvertException("invalid AccountProvider")

        return when (provider) {
            // Email and Google accounts must carry an email, and a null email throws
            // IllegalStateException.
            AccountProvider.EMAIL -> {
                AuthAccount.Email(uid, providerId, email
                    ?: throw IllegalStateException("invalid AccountResponse, email")
                )
            }
            AccountProvider.GOOGLE -> {
                AuthAccount.Google(uid, providerId, email
                    ?: throw IllegalStateException("invalid AccountResponse, google")
                )
            }
            // An Apple account is the only one built with a possibly null email.
            AccountProvider.APPLE -> {
                AuthAccount.Apple(uid, providerId, email)
            }
        }
    }
}
