/*
 * States of the AR camera setup, grouped into permission, availability and initialization phases,
 * with NotAvailable recording whether the device is supported.
 */
package co.meldalix.android.ui.model.camera

sealed class ArCameraState {
    object Init : ArCameraState()

    // Permission
    object CheckingPermission : ArCameraState()

    object PermissionRequired : ArCameraState()

    // Availability
    object CheckingAvailability : ArCameraState()

    data class NotAvailable(
        val isSupported: Boolean,
    ) : ArCameraState()

    // Initialization
    object Initializing : ArCameraState()

    object Initialized : ArCameraState()
}
