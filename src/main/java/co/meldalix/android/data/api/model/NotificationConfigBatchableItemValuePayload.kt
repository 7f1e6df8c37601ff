/*
 * Serializes a batchable notification setting, sending isNotified under the JSON key notified
 * together with the batch interval in seconds. The companion copies both values directly from the
 * UI's Batchable config value.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationConfigBatchableItemValuePayload(
    @Json(name = "notified") val isNotified: Boolean,
    val batchIntervalSeconds: Int,
) {
    companion object {
        fun fromNotificationConfigItemValue(value: NotificationConfigItemValue.Batchable) =
            NotificationConfigBatchableItemValuePayload(
                value.isNotified,
                value.batchIntervalSeconds,
            )
    }
}
