/*
 * A closed set of singleton events, restart and quit, for the developer-tools screen.
 */
package co.meldalix.android.ui.model.setting.devTools

sealed class DevToolsUiStateEvent {
    object Restart : DevToolsUiStateEvent()
    object Quit : DevToolsUiStateEvent()
}
