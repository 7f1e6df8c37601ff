/*
 * An IllegalArgumentException subclass whose optional message defaults to null.
 */
package co.meldalix.android.ui.model

class IllegalCalcSizeArgumentException(override val message: String? = null) : IllegalArgumentException(message)
