/*
 * An IllegalArgumentException subclass taking an optional message that defaults to null.
 */
package co.meldalix.android.ui.model

class InvalidServiceUriException(override val message: String? = null) : IllegalArgumentException(message)
