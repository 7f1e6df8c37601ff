/*
 * The current state of a setting: every variant exposes isNotified, and the batchable variant also
 * carries an interval.
 */
package co.meldalix.android.ui.model.setting.notification

sealed class NotificationConfigItemValue {
    abstract val isNotified: Boolean
    data class Default(override val isNotified: Boolean) : NotificationConfigItemValue()
    data class Batchable(
        override val isNotified: Boolean,
        val batchIntervalSeconds: Int
    ) : NotificationConfigItemValue()
}
