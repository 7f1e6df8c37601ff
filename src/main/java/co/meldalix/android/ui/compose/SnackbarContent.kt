/*
 * Picks the snackbar body from the VlumSnackbarVisuals type: DEFAULT and ERROR each get their own
 * composable, and all other cases draw nothing.
 */
package co.meldalix.android.ui.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal val SnackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    val visuals = data.visuals as? VlumSnackbarVisuals
    // Snackbars without VlumSnackbarVisuals are not shown
    when (visuals?.type) {
        // This branch also runs when the visuals are another class, because the safe cast then
        // yields null.
        null -> {}
        SnackbarType.DEFAULT -> {
            DefaultSnackbar(visuals.message)
        }

        SnackbarType.ERROR -> {
            ErrorSnackbar(visuals.message)
        }

        else -> {}
    }
}
