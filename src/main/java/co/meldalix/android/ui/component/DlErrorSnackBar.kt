/*
 * Builds an error snack bar by delegating to DlWarningSnackBar, using the default error message
 * string when text is null.
 */
package co.meldalix.android.ui.component

import android.view.View
import co.meldalix.android.R

class DlErrorSnackBar {
    companion object {
        fun make(container: View, text: String?): DlSnackBar {
            return DlWarningSnackBar.make(
                container,
                text ?: container.context.getString(R.string.vlum_default_error_message)
            )
        }
    }
}
