/*
 * The outcome of confirming an email account link. Success carries a Token and Me, while Failed
 * carries an optional description.
 */
package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token

sealed class EmailAccountLinkConfirmResult {
  data class Success(
    val token: Token,
    val me: Me
  ) : EmailAccountLinkConfirmResult()

  data class Failed(
    val description: String? = null
  ) : EmailAccountLinkConfirmResult()
}
