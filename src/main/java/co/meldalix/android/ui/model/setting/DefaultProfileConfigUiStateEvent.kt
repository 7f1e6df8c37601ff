/*
 * One-shot screen actions for the default profile form: open the image cropper, or leave.
 */
package co.meldalix.android.ui.model.setting

sealed class DefaultProfileConfigUiStateEvent {

    object LaunchProfileImageSelectCropper: DefaultProfileConfigUiStateEvent()

    object Quit: DefaultProfileConfigUiStateEvent()
}
