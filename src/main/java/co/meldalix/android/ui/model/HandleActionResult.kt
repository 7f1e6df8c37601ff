/*
 * Sealed result type whose Navigate case carries NavDirections for navigation.
 */
package co.meldalix.android.ui.model

import androidx.navigation.NavDirections

sealed class HandleActionResult {
    data class Navigate(val directions: NavDirections) : HandleActionResult()
}
