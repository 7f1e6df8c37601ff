/*
 * Turns the loaded Me and AuthAccounts into the account management screen's display values, each
 * null until its source is loaded.
 */
package co.meldalix.android.ui.model.setting.account

import androidx.annotation.DrawableRes
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.auth.AuthAccounts

data class AccountManagementUiState(
    private val isInitializeOnProgress: Boolean = false,
    private val me: Me? = null,
    private val accounts: AuthAccounts? = null
) {
    val uid = me?.uid

    val nickname = me?.nickname

    /**
     * Only the first account's email is shown, and it is null when the list is empty.
     */
    val email = accounts?.accounts?.firstOrNull()?.email

    val profileConfigDestination = me?.let { _me ->
        when (_me) {
            is Me.Verified -> {
                AccountManagementUiProfileConfigDestination.VERIFIED
            }
            is Me.NonVerified -> {
                AccountManagementUiProfileConfigDestination.DEFAULT
            }
        }
    }

    @DrawableRes
    val providerIconResId = accounts?.let {
        // Google is checked first, so holding both accounts shows the Google icon, and neither
        // gives null.
        when {
            it.hasGoogleAccount -> {
                R.drawable.ic_google
            }
            it.hasAppleAccount -> {
                R.drawable.ic_apple_white
            }
            else -> null
        }
    }

    val isLoading = isInitializeOnProgress

    /**
     * Copying is blocked while initializing even if a uid is already loaded.
     */
    val isUidCopyButtonEnabled = uid != null
            && isInitializeOnProgress.not()
}
