/*
 * Declares settings operations: the home menu, sending feedback, a skip flag for the notification
 * permission request, and the global and per-club notification configs.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.setting.GetSettingHomeMenuResult
import co.meldalix.android.ui.model.setting.SubmitFeedbackResult
import co.meldalix.android.ui.model.setting.notification.GetClubNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.GetNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUpdate
import co.meldalix.android.ui.model.setting.notification.UpdateNotificationConfigResult

interface SettingRepository {

    suspend fun getSettingHomeMenu(): GetSettingHomeMenuResult

    suspend fun submitFeedback(feedback: String): SubmitFeedbackResult

    /**
     * Pairs with checkSkipRequestNotificationPermission, which reads the same skip setting back as
     * a Boolean.
     */
    suspend fun setNotificationPermissionRequestSkip()

    suspend fun checkSkipRequestNotificationPermission(): Boolean

    suspend fun getNotificationConfig(): GetNotificationConfigResult

    /**
     * Takes a NotificationConfigUpdate rather than a full config and reports the outcome as a
     * result type.
     */
    suspend fun updateNotificationConfig(update: NotificationConfigUpdate): UpdateNotificationConfigResult

    suspend fun getClubNotificationConfig(
        clubId: String,
    ): GetClubNotificationConfigResult
}
