/*
 * Holds a linked account as a provider id string plus the provider's own account id.
 * fromLinkableAccount flattens the provider to its id, and toLinkableAccount looks that id back up
 * among the AccountProvider values.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.ModelConvertException
import co.meldalix.android.ui.model.auth.AccountProvider
import co.meldalix.android.ui.model.auth.LinkableAccount

data class LinkableAccountPayload(
    val provider: String,
    val providerId: String,
) {
    companion object {
        fun fromLinkableAccount(value: LinkableAccount): LinkableAccountPayload {
            return LinkableAccountPayload(
                provider = value.provider.id,
                providerId = value.providerId
            )
        }
    }

    fun toLinkableAccount(): LinkableAccount {
        // Takes the first provider whose id matches. An unknown id throws ModelConvertException
        // instead of yielding null.
        val accountProvider = AccountProvider.values().firstOrNull {
            it.id == provider
        } ?: throw ModelConvertException("invalid AccountProvider")
        return LinkableAccount(
            provider = accountProvider,
            providerId = providerId
        )
    }
}
