/*
 * Wraps a nullable alert message text, which defaults to null.
 */
package co.meldalix.android.ui.model

data class SimpleUiStateAlert(
  val message: String? = null,
)
