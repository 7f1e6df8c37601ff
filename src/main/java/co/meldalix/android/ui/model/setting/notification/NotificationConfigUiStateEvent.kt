/*
 * Navigation events the screen state can emit: quitting, or opening the app notification settings.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class NotificationConfigUiStateEvent {

  object Quit : NotificationConfigUiStateEvent()

  object GoToAppNotificationSetting : NotificationConfigUiStateEvent()
}
