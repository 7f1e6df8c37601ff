/*
 * Each constant's id is the exact string that toAuthValidationFailedField matches.
 */
package co.meldalix.android.ui.model.auth

enum class AuthValidationFailedField(val id: String) {
  EMAIL("email"),
  PASSWORD("password")
}
