/*
 * A closed result type for the logout dialog, whose only outcome is quitting.
 */
package co.meldalix.android.ui.model.setting.logout

sealed class LogoutDialogResult {
    object Quit : LogoutDialogResult()
}
