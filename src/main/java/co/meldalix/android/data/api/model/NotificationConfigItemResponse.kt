/*
 * Models one notification setting from the API and turns it into NotificationConfigItem. The raw
 * "value" JSON is decoded according to isBatchable: either as an object holding the notified flag
 * and the batch interval, or as a bare boolean. The "uri" is mapped to NotificationConfigType. Any
 * problem throws inside the private converter. The public OrNull wrapper catches it, logs and
 * reports it, and returns null so the caller can drop the item.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.setting.notification.NotificationConfigItem
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.serialize.VlumMoshi
import co.meldalix.android.utils.serialize.model.RawJson

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationConfigItemResponse(
    val title: String,
    val description: String,
    val key: String,
    val value: RawJson,
    @Json(name = "batchable")
    val isBatchable: Boolean,
    val uri: String
) {
    private fun toNotificationConfigItem(): NotificationConfigItem {
        // A parse exception and a null decode both reach the elvis error below, so a boolean value
        // on a batchable item and an object value on a plain item fail in the same way.
        val itemValue = if (isBatchable) {
            try {
                val payload = VlumMoshi.fromJson(value.data, NotificationConfigBatchableItemValuePayload::class.java)
                payload?.let {
                    NotificationConfigItemValue.Batchable(it.isNotified, it.batchIntervalSeconds)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            try {
                val payload = VlumMoshi.fromJson(value.data, Boolean::class.java)
                payload?.let(NotificationConfigItemValue::Default)
            } catch (e: Exception) {
                null
            }
        } ?: error("invalid NotificationConfigItemResponse, value")

        return NotificationConfigItem(
            title = title,
            description = description,
            id = key,
            type = NotificationConfigType.of(uri) ?: error("invalid NotificationConfigItemResponse, type"),
            value = itemValue
        )
    }

    fun toNotificationConfigItemOrNull(): NotificationConfigItem? {
        return try {
            toNotificationConfigItem()
        } catch (e: Exception) {
            DlLog.e(TAG, "toNotificationConfigItem failed", e)
            DlSentry.capture(e)
            null
        }
    }

    companion object {
        private const val TAG = "NotificationConfigItemResponse"
    }
}
