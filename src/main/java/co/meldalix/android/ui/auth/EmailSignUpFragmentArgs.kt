package co.meldalix.android.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs
import co.meldalix.android.ui.model.auth.EmailSignUpGivenInputs

/**
 * The optional "givenInputs" argument of emailSignUp (nullable, default null), read by navArgs.
 */
data class EmailSignUpFragmentArgs(
  val givenInputs: EmailSignUpGivenInputs? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSignUpFragmentArgs {
      // Without the fragment's class loader, getParcelable cannot load the EmailSignUpGivenInputs
      // class when it unparcels the value.
      bundle.classLoader = EmailSignUpFragmentArgs::class.java.classLoader
      @Suppress("DEPRECATION")
      return EmailSignUpFragmentArgs(bundle.getParcelable("givenInputs"))
    }
  }
}
