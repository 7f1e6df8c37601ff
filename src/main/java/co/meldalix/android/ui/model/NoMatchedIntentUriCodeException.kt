/*
 * Thrown as an IllegalArgumentException whose optional message defaults to null.
 */
package co.meldalix.android.ui.model

class NoMatchedIntentUriCodeException(
  override val message: String? = null,
) : IllegalArgumentException(message)
