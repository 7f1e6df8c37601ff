/*
 * Outcome of loading club notification settings: the config on success, an optional description on
 * failure.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class GetClubNotificationConfigResult {
    data class Succeeded(val config: NotificationConfig) : GetClubNotificationConfigResult()
    data class Failed(val description: String? = null) : GetClubNotificationConfigResult()
}
