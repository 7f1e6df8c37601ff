/*
 * Google sign-in outcome: success with token and user, no such user, or failure with an optional
 * description defaulting to null.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token

sealed class GoogleSignInResult {
    data class Success(val token: Token, val me: Me) : GoogleSignInResult()
    object UserNotExist : GoogleSignInResult()
    data class Failed(val description: String? = null) : GoogleSignInResult()
}
