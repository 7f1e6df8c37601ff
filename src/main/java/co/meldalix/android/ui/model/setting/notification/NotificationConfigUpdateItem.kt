/*
 * Pairs a config item id with its new value for one update.
 */
package co.meldalix.android.ui.model.setting.notification

data class NotificationConfigUpdateItem(val id: String, val value: NotificationConfigItemValue)
