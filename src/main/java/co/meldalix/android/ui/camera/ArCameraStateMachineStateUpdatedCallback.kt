/*
 * Receives AR camera state changes, one method per state. Only the not-available and
 * permission-checking states pass data along.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.ui.model.camera.ArCameraState
import co.meldalix.android.ui.model.camera.ArCameraStateEvent

interface ArCameraStateMachineStateUpdatedCallback {
    fun onNotAvailable(state: ArCameraState.NotAvailable)
    fun onCheckingAvailability()
    fun onCheckingPermission(event: ArCameraStateEvent)
    fun onInitializing()
    fun onInitialized()
}
