/*
 * Exposes the toolbar back-icon lambda as one shared value for reuse.
 */
package co.meldalix.android.ui.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsToolbar {
  
  internal val backIcon: @Composable () -> Unit = ToolbarBackIcon
}
