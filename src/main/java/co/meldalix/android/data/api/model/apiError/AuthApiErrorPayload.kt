/*
 * Models the typed detail of an authentication error as a closed set of three cases: a failed
 * field, an email with accounts that can be linked, or a different provider.
 */
package co.meldalix.android.data.api.model.apiError

import co.meldalix.android.data.api.model.LinkableAccountPayload

sealed class AuthApiErrorPayload {

    data class ValidationError(
        val field: String,
    ) : AuthApiErrorPayload()

    data class NeedAccountLinkError(
        val email: String,
        val accounts: List<LinkableAccountPayload>,
    ) : AuthApiErrorPayload()

    data class WrongProviderError(
        val provider: String,
    ) : AuthApiErrorPayload()
}
