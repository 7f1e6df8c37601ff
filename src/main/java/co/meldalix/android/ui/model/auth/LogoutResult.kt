/*
 * Logout outcome: success, or failure with an optional description that defaults to null.
 */
package co.meldalix.android.ui.model.auth

sealed class LogoutResult {
    object Succeeded : LogoutResult()
    data class Failed(val description: String? = null) : LogoutResult()
}
