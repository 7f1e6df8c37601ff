/*
 * Outcome of a reset-password email request: success, or failure with an optional description.
 */
package co.meldalix.android.ui.model.auth

sealed class RequestResetPasswordEmailResult {
    object Succeeded : RequestResetPasswordEmailResult()

    data class Failed(
        val description: String? = null
    ) : RequestResetPasswordEmailResult()
}
