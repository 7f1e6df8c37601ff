/*
 * Lists one-off launcher UI events; its only event requests an app update.
 */
package co.meldalix.android.ui.model.launcher

sealed class LauncherUiStateEvent {
    object RequestAppUpdate : LauncherUiStateEvent()
}
