/*
 * One notification setting; NotificationConfig finds and replaces items by their id.
 */
package co.meldalix.android.ui.model.setting.notification

data class NotificationConfigItem(
    val id: String,
    val title: String,
    val description: String,
    val type: NotificationConfigType,
    val value: NotificationConfigItemValue
)
