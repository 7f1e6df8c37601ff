/*
 * Reasons an access token is invalid; EXPIRED is the only value.
 */
package co.meldalix.android.ui.model

enum class InvalidAccessTokenReason {
    EXPIRED,
}
