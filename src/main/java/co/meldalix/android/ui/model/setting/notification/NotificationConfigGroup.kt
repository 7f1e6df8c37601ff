/*
 * Groups notification items under an optional heading, which is null when not given.
 */
package co.meldalix.android.ui.model.setting.notification

data class NotificationConfigGroup(
    val title: String? = null,
    val items: List<NotificationConfigItem>
)
