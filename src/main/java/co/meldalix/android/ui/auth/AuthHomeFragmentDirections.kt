/*
 * Builds the navigation actions that leave the auth home screen. One leads to email sign-up and
 * carries optional given inputs as a Bundle argument. The other leads to email login and needs no
 * arguments. Only the companion factories are reachable, because the constructor is private.
 */
package co.meldalix.android.ui.auth

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import co.meldalix.android.R
import co.meldalix.android.ui.model.auth.EmailSignUpGivenInputs

import java.io.Serializable

class AuthHomeFragmentDirections private constructor() {
  private data class ActionAuthHomeToEmailSignUp(
    val givenInputs: EmailSignUpGivenInputs?
  ) : NavDirections {
    override val actionId: Int = R.id.action_authHome_to_emailSignUp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The class is checked at runtime: Parcelable inputs are stored with putParcelable,
        // otherwise Serializable ones with putSerializable, both under "givenInputs". A null value
        // is stored as null. Any other type throws when the arguments are read.
        if (Parcelable::class.java.isAssignableFrom(EmailSignUpGivenInputs::class.java)) {
          result.putParcelable("givenInputs", this.givenInputs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailSignUpGivenInputs::class.java)) {
          result.putSerializable("givenInputs", this.givenInputs as Serializable?)
        } else {
          throw UnsupportedOperationException(EmailSignUpGivenInputs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionAuthHomeToEmailSignUp(givenInputs: EmailSignUpGivenInputs?): NavDirections =
        ActionAuthHomeToEmailSignUp(givenInputs)

    /**
     * Has no arguments, so ActionOnlyNavDirections with only the action id is enough.
     */
    public fun actionAuthHomeToEmailLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authHome_to_emailLogin)
  }
}
