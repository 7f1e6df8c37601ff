/*
 * Holds one titled group of notification settings read from the API and maps it to the UI group
 * model.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.setting.notification.NotificationConfigGroup
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationConfigGroupResponse(
    val title: String? = null,
    val items: List<NotificationConfigItemResponse>
){
    /**
     * Items that fail conversion are dropped, so a group where every item is invalid gives an
     * empty list instead of an error.
     */
    fun toNotificationConfigGroup(): NotificationConfigGroup =
        NotificationConfigGroup(
            title = title,
            items = items.mapNotNull { it.toNotificationConfigItemOrNull() }
        )
}
