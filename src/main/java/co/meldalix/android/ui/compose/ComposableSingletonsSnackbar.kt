/*
 * Exposes the snackbar content and error-icon lambdas as single shared values that every caller
 * reuses.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

object ComposableSingletonsSnackbar {
  
  internal val content: @Composable (SnackbarData) -> Unit = SnackbarContent
  
  internal val errorIcon: @Composable RowScope.() -> Unit = SnackbarErrorIcon
}
