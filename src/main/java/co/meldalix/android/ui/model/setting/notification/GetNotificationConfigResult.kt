/*
 * Outcome of loading notification settings: the config on success, or failure with an optional
 * description.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class GetNotificationConfigResult {
    data class Succeeded(val config: NotificationConfig) : GetNotificationConfigResult()
    data class Failed(val description: String? = null) : GetNotificationConfigResult()
}
