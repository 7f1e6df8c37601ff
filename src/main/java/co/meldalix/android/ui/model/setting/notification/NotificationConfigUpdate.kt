/*
 * Wraps one changed item, tagged as global or club scope, and turns it into a request map keyed by
 * the item id.
 */
package co.meldalix.android.ui.model.setting.notification

import co.meldalix.android.data.api.model.NotificationConfigBatchableItemValuePayload

sealed class NotificationConfigUpdate {
    abstract val item: NotificationConfigUpdateItem

    data class Global(override val item: NotificationConfigUpdateItem) : NotificationConfigUpdate()

    data class Club(override val item: NotificationConfigUpdateItem) : NotificationConfigUpdate()

    /**
     * The map always has exactly one entry, and Global and Club give the same shape, so the scope
     * is not encoded in it.
     */
    fun toUpdateNotificationConfigRequest(): Map<String, Any> = buildMap {
        /**
         * A Default value is sent as a bare Boolean, while a Batchable value is converted to a
         * payload object.
         */
        when (val value = item.value) {
            is NotificationConfigItemValue.Default -> put(item.id, value.isNotified)

            is NotificationConfigItemValue.Batchable -> put(
                item.id,
                NotificationConfigBatchableItemValuePayload.fromNotificationConfigItemValue(value),
            )
        }
    }

}
