/*
 * Message events that the UI turns into snackbar visuals, and each variant picks its own snackbar
 * type.
 */
package co.meldalix.android.ui.model

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.compose.SnackbarType
import co.meldalix.android.ui.compose.VlumSnackbarVisuals

sealed class DefaultUiStateMessageEvent {
    /**
     * Nullable here so that Error can leave out its text, while Info narrows it to a non-null
     * String.
     */
    abstract val message: String?

    abstract fun toSnackbarVisuals(context: Context): VlumSnackbarVisuals

    data class Info(
        override val message: String
    ) : DefaultUiStateMessageEvent() {
        override fun toSnackbarVisuals(context: Context): VlumSnackbarVisuals = VlumSnackbarVisuals(
            message = message,
            type = SnackbarType.DEFAULT
        )
    }

    data class Error(
        override val message: String? = null
    ) : DefaultUiStateMessageEvent() {
        /**
         * Context is used only to load the default error string when message is null; Info never
         * reads it.
         */
        override fun toSnackbarVisuals(context: Context): VlumSnackbarVisuals = VlumSnackbarVisuals(
            message = message ?: context.getString(R.string.vlum_default_error_message),
            type = SnackbarType.ERROR
        )
    }
}
