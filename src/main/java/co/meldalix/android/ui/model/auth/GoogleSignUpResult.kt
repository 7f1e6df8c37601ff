/*
 * Google sign-up outcome, which, unlike sign-in, has no user-missing case: success with token and
 * user, or failure.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token

sealed class GoogleSignUpResult {
    data class Success(val token: Token, val me: Me) : GoogleSignUpResult()
    data class Failed(val description: String? = null) : GoogleSignUpResult()
}
