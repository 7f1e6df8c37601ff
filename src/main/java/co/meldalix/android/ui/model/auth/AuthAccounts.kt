/*
 * Precomputes at construction whether the account list holds any Google or Apple account.
 */
package co.meldalix.android.ui.model.auth

/**
 * 사용자의 인증 Account 들
 */
data class AuthAccounts(
    val uid: String,
    val accounts: List<AuthAccount>,
) {
    val hasGoogleAccount: Boolean

    val hasAppleAccount: Boolean

    init {
        var hasGoogleAccount = false
        var hasAppleAccount = false

        // A single pass sets the flags; Email entries set neither, and an empty list leaves both
        // false.
        accounts.forEach { account ->
            when (account) {
                is AuthAccount.Google -> hasGoogleAccount = true
                is AuthAccount.Apple -> hasAppleAccount = true
                else -> {}
            }
        }

        this.hasGoogleAccount = hasGoogleAccount
        this.hasAppleAccount = hasAppleAccount
    }
}
