/*
 * Models an access token as either valid or invalid with a reason.
 */
package co.meldalix.android.ui.model

sealed class AccessTokenStatus {
    object Valid : AccessTokenStatus()
    data class Invalid(val reason: InvalidAccessTokenReason) : AccessTokenStatus()
}
