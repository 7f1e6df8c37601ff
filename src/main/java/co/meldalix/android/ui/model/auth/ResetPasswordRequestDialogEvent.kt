/*
 * Defines one dialog event, dismissal, which carries a nullable success flag.
 */
package co.meldalix.android.ui.model.auth

sealed class ResetPasswordRequestDialogEvent {
    data class Dismiss(val isSucceeded: Boolean?): ResetPasswordRequestDialogEvent()
}
