package co.meldalix.android.ui.model

/**
 * Outcome of a verified profile update, with the same three cases as the default profile result.
 */
sealed class UpdateVerifiedProfileResult {
  data class Succeeded(val user: Profile): UpdateVerifiedProfileResult()
  data class NicknameValidationFailed(val description: String? = null) : UpdateVerifiedProfileResult()
  data class Failed(val description: String? = null) : UpdateVerifiedProfileResult()
}
