/*
 * Result of requesting an email verification code: success carries the verifyId, failure an
 * optional description.
 */
package co.meldalix.android.ui.model.auth

sealed class RequestEmailVerificationCodeResult {
    data class Success(val verifyId: String) : RequestEmailVerificationCodeResult()
    data class Failed(val description: String? = null) : RequestEmailVerificationCodeResult()
}
