/*
 * Sealed hierarchy of camera screen events: singleton objects mark actions that need no data, and
 * data classes carry a dialog payload or a Uri.
 */
package co.meldalix.android.ui.model.camera

import android.net.Uri
import co.meldalix.android.ui.model.club.join.ClubJoinDialogData

/**
 * Because the class is sealed, a when over its cases can be checked by the compiler to cover every
 * case.
 */
sealed class CameraUiStateEvent {

    object OpenApplicationSettings: CameraUiStateEvent()

    object RequestArCoreUpdate: CameraUiStateEvent()

    data class ShowClubJoinDialog(val data: ClubJoinDialogData): CameraUiStateEvent()

    data class ShowSubscriptionDialog(val data: ArCameraSubscriptionDialogData): CameraUiStateEvent()

    data class OpenCustomTab(val uri: Uri): CameraUiStateEvent()

    object Quit: CameraUiStateEvent()
}
