/*
 * An IllegalArgumentException subclass with an optional message that defaults to null.
 */
package co.meldalix.android.ui.model

class InvalidDeeplinkUriException(override val message: String? = null) : IllegalArgumentException(message)
