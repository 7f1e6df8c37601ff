package co.meldalix.android.ui.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class VlumSnackbarVisuals(
    override val message: String,
    val type: SnackbarType,
) : SnackbarVisuals {
    // VlumSnackbarHost reads the snackbar style from the action label.
    override val actionLabel: String = type.name
    /**
     * No dismiss action and a Short duration, so these snackbars close on their own.
     */
    override val withDismissAction: Boolean = false
    override val duration: SnackbarDuration = SnackbarDuration.Short
}
