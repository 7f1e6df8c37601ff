/*
 * Inputs for moving between AR camera states: permission and availability each have a check, a
 * failure and a retry event, while initialization has a start and a completion event.
 */
package co.meldalix.android.ui.model.camera

sealed class ArCameraStateEvent {
    object CheckPermission : ArCameraStateEvent()

    object DenyPermission : ArCameraStateEvent()

    object CheckPermissionAgain : ArCameraStateEvent()

    object CheckAvailability : ArCameraStateEvent()

    data class SetNotAvailable(
        val isSupported: Boolean,
    ) : ArCameraStateEvent()

    object CheckAvailabilityAgain : ArCameraStateEvent()

    object Initialize : ArCameraStateEvent()

    object SetInitialized : ArCameraStateEvent()
}
