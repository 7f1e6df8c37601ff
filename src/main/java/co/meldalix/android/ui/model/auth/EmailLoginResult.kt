/*
 * Models each outcome of an email login as a closed set of cases: success carries the token and
 * user, and failures carry an optional description or the invalid field.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token

sealed class EmailLoginResult {
  data class Success(val token: Token, val me: Me) : EmailLoginResult()
  data class ValidationFailed(
    val field: AuthValidationFailedField,
    val description: String? = null
  ) : EmailLoginResult()

  data class WrongCredential(val description: String? = null) : EmailLoginResult()

  object WrongProviderItsGoogle : EmailLoginResult()
  data class Failed(val description: String? = null) : EmailLoginResult()
}
