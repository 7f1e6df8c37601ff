/*
 * Builds one NotificationConfig from a list of group responses, converting each group in list
 * order.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.setting.notification.NotificationConfig

fun List<NotificationConfigGroupResponse>.toNotificationConfig(): NotificationConfig {
    return NotificationConfig(this.map { notificationConfigGroupResponse ->
        notificationConfigGroupResponse.toNotificationConfigGroup()
    })
}
