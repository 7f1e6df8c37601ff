/*
 * Outcome of the AR camera subscription dialog: open subscription or cancelled.
 */
package co.meldalix.android.ui.model.camera

sealed class ArCameraSubscriptionDialogResult {
    object OpenSubscription : ArCameraSubscriptionDialogResult()

    object Cancelled : ArCameraSubscriptionDialogResult()
}
