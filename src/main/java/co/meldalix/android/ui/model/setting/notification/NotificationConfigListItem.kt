/*
 * Rows of the settings list: one off-alert row or a row wrapping a config group.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class NotificationConfigListItem {
    object OffAlert : NotificationConfigListItem()
    data class ConfigGroup(val group: NotificationConfigGroup) : NotificationConfigListItem()
}
