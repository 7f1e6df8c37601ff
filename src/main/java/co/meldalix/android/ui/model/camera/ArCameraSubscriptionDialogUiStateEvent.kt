/*
 * Events from the subscription dialog's UI state; Dismiss carries the dialog result.
 */
package co.meldalix.android.ui.model.camera

sealed class ArCameraSubscriptionDialogUiStateEvent {
    data class Dismiss(val result: ArCameraSubscriptionDialogResult) : ArCameraSubscriptionDialogUiStateEvent()
}
