/*
 * Outcome of a default profile update, which callers match exhaustively.
 */
package co.meldalix.android.ui.model

sealed class UpdateDefaultProfileResult {
  data class Succeeded(val user: Profile): UpdateDefaultProfileResult()
  /**
   * Keeps a rejected nickname apart from other failures.
   */
  data class NicknameValidationFailed(val description: String? = null) : UpdateDefaultProfileResult()
  data class Failed(val description: String? = null) : UpdateDefaultProfileResult()
}
