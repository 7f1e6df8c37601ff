/*
 * Holds the notification settings screen state and derives from it the rows to show and whether
 * config items accept input.
 */
package co.meldalix.android.ui.model.setting.notification

import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

data class NotificationConfigUiState(
    override val event: NotificationConfigUiStateEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,
    val config: NotificationConfig? = null,
    private val isNotificationEnabled: Boolean? = null,
    val isLoadOnProgress: Boolean = false,
    val isUpdateOnProgress: Boolean = false,
) : DefaultUiStateBase<NotificationConfigUiStateEvent>(
    event = event,
    messageEvent = messageEvent,
) {
    /**
     * Either a load or an update in progress disables every config item through
     * isConfigItemsEnabled.
     */
    private val isLoading get() = isLoadOnProgress || isUpdateOnProgress
    val isConfigItemsEnabled get() = !isLoading
    /**
     * A null isNotificationEnabled hides the alert; only an explicit false shows it.
     */
    private val isNotificationOffAlertVisible get() = isNotificationEnabled == false

    /**
     * Built once as a property initializer, so copy() rebuilds it: the off alert first, then one
     * ConfigGroup per group, or nothing more when config is null.
     */
    val items: List<NotificationConfigListItem> = buildList {
        if (isNotificationOffAlertVisible) {
            add(NotificationConfigListItem.OffAlert)
        }
        config?.items?.forEach { itemGroup ->
            add(NotificationConfigListItem.ConfigGroup(itemGroup))
        }
    }
}
