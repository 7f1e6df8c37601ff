/*
 * One-shot events for the club notification settings screen; only Quit exists.
 */
package co.meldalix.android.ui.model.club.setting.notification

sealed class ClubNotificationConfigUiStateEvent {
    object Quit : ClubNotificationConfigUiStateEvent()
}
