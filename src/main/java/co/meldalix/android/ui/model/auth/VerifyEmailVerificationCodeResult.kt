/*
 * Outcome of checking an email verification code; a failure may carry a nullable description.
 */
package co.meldalix.android.ui.model.auth

sealed class VerifyEmailVerificationCodeResult {
    object Success : VerifyEmailVerificationCodeResult()

    data class Failed(
        val description: String? = null,
    ) : VerifyEmailVerificationCodeResult()
}
