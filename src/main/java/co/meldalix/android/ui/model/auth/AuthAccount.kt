/*
 * Sealed account variants, one per provider, share uid, provider id and email so callers can
 * branch exhaustively with when.
 */
package co.meldalix.android.ui.model.auth

sealed class AuthAccount {
    abstract val uid: String
    abstract val providerId: String
    abstract val email: String?

    data class Email(
        override val uid: String,
        override val providerId: String,
        override val email: String
    ) : AuthAccount()

    data class Google(
        override val uid: String,
        override val providerId: String,
        override val email: String
    ) : AuthAccount()

    /**
     * Only this variant allows a missing email, defaulting to null.
     */
    data class Apple(
        override val uid: String,
        override val providerId: String,
        override val email: String? = null
    ) : AuthAccount()
}
