/*
 * Maps an optional AppState to three launcher layout flags, each computed once when the state
 * object is built.
 */
package co.meldalix.android.ui.model.launcher

import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.InvalidReason

data class LauncherUiState(
    private val appState: AppState? = null
) {
    val isAppUpdateRequiredLayoutVisible = appState is AppState.Invalid &&
            appState.reason is InvalidReason.UpdateRequired
    val isNetworkFailedLayoutVisible = appState is AppState.NotConnected
    /**
     * A null state counts as loading, so a default-built state shows the loading layout. An
     * Invalid state with any reason other than UpdateRequired leaves all three flags false.
     */
    val isLoadingLayoutVisible = appState is AppState.Init ||
            appState is AppState.Authentication ||
            appState is AppState.Authed ||
            appState is AppState.NotAuthed ||
            appState is AppState.Connecting ||
            appState == null
}
