/*
 * Immutable screen state for club notification settings, holding the loaded config, two progress
 * flags and optional one-shot events. Derived values are computed at construction, so each copy
 * recomputes them.
 */
package co.meldalix.android.ui.model.club.setting.notification

import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.notification.NotificationConfig
import co.meldalix.android.ui.model.setting.notification.NotificationConfigGroup

data class ClubNotificationConfigUiState(
    override val event: ClubNotificationConfigUiStateEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,

    val config: NotificationConfig? = null,

    val isLoadOnProgress: Boolean = false,
    val isUpdateOnProgress: Boolean = false,
) : DefaultUiStateBase<ClubNotificationConfigUiStateEvent>(
    event = event,
    messageEvent = messageEvent,
) {
    private val isLoading: Boolean = isLoadOnProgress || isUpdateOnProgress

    /**
     * True only when neither a load nor an update is running.
     */
    val isConfigItemsEnabled: Boolean = isLoading.not()

    /**
     * Empty before a config is loaded.
     */
    val items: List<NotificationConfigGroup> = config?.items.orEmpty()
}
