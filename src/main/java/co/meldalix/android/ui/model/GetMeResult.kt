/*
 * Result of loading the current user: on success, the Me record and its AuthAccounts; on failure,
 * an optional description.
 */
package co.meldalix.android.ui.model

import co.meldalix.android.ui.model.auth.AuthAccounts

sealed class GetMeResult {
    data class Succeeded(val me: Me, val accounts: AuthAccounts) : GetMeResult()

    data class Failed(val description: String? = null) : GetMeResult()
}
