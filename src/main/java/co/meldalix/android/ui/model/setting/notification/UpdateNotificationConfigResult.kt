/*
 * Outcome of an update: the updated item on success, or an optional failure description.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class UpdateNotificationConfigResult {
    data class Succeeded(val item: NotificationConfigItem) : UpdateNotificationConfigResult()

    data class Failed(val description: String? = null) : UpdateNotificationConfigResult()
}
