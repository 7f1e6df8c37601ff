/*
 * Calls VlumSettingApi for feedback, notification settings and the settings home menu, and keeps a
 * notification-permission skip deadline in KeyValueDao. Each network NetworkResponse is mapped to
 * a result type: Success carries converted data, ApiError carries the server's desc text, and any
 * other response becomes Failed with no message. setNotificationPermissionRequestSkip writes the
 * deadline and checkSkipRequestNotificationPermission reads it under the same key, so both must
 * agree on that key and on the Instant JSON form.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SubmitFeedbackRequest
import co.meldalix.android.data.api.model.toNotificationConfig
import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.ui.model.setting.GetSettingHomeMenuResult
import co.meldalix.android.ui.model.setting.SubmitFeedbackResult
import co.meldalix.android.ui.model.setting.notification.GetClubNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.GetNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUpdate
import co.meldalix.android.ui.model.setting.notification.UpdateNotificationConfigResult
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.serialize.VlumMoshi
import org.threeten.bp.Instant

internal class SettingRepositoryImpl (
    private val settingApi: VlumSettingApi,
    private val keyValueDao: KeyValueDao
): SettingRepository{
    override suspend fun submitFeedback(feedback: String): SubmitFeedbackResult {
        val request = SubmitFeedbackRequest(feedback)
        return settingApi.submitFeedback(request)
            .run {
                // Only Success and ApiError are told apart; every other NetworkResponse case falls
                // to else and yields Failed without a description.
                when(this){
                    is NetworkResponse.Success -> SubmitFeedbackResult.Succeeded
                    is NetworkResponse.ApiError -> SubmitFeedbackResult.Failed(body.desc)
                    else -> SubmitFeedbackResult.Failed()
                }
            }.also {
                // Runs after the when, so the log shows the same value returned to the caller.
                DlLog.d(TAG, "submitFeedback, result: $it")
            }
    }

    override suspend fun getNotificationConfig(): GetNotificationConfigResult {
        return settingApi.fetchNotificationConfig()
            .run {
                when(this){
                    is NetworkResponse.Success -> GetNotificationConfigResult.Succeeded(body.toNotificationConfig())
                    is NetworkResponse.ApiError -> GetNotificationConfigResult.Failed(body.desc)
                    else -> GetNotificationConfigResult.Failed()
                }
            }
    }

    override suspend fun updateNotificationConfig(update: NotificationConfigUpdate): UpdateNotificationConfigResult {
        val request = update.toUpdateNotificationConfigRequest()

        // Both branches send the same request built from the update; only the endpoint differs
        // between a global and a club change.
        val response = when(update){
            is NotificationConfigUpdate.Global -> settingApi.updateNotificationConfig(request)
            is NotificationConfigUpdate.Club -> settingApi.updateClubNotificationConfig(request)
        }

        return if(response is NetworkResponse.Success) {
            // The response holds the whole config, so the changed entry is found by the item id;
            // if it is absent, the result is Failed even though the call succeeded.
            response.body.toNotificationConfig().findItem(update.item.id)?.let {
                UpdateNotificationConfigResult.Succeeded(it)
            } ?: UpdateNotificationConfigResult.Failed()
        } else if(response is NetworkResponse.ApiError) {
            UpdateNotificationConfigResult.Failed(response.body.desc)
        } else {
            UpdateNotificationConfigResult.Failed()
        }
    }

    override suspend fun getClubNotificationConfig(clubId: String): GetClubNotificationConfigResult {
        return settingApi.fetchClubNotificationConfig(clubId)
            .run {
                when(this){
                    is NetworkResponse.Success -> GetClubNotificationConfigResult.Succeeded(body.toNotificationConfig())
                    is NetworkResponse.ApiError -> GetClubNotificationConfigResult.Failed(body.desc)
                    else -> GetClubNotificationConfigResult.Failed()
                }
            }
    }

    override suspend fun checkSkipRequestNotificationPermission():Boolean{
        val skipUntil = keyValueDao.get(KEY_REQUEST_NOTI_PERMISSION_SKIP)
            ?.valueJson
            ?.let {
                VlumMoshi.fromJson(it, Instant::class.java)
            }
        // Returns true only while a stored deadline exists and lies in the future; with no entry
        // or a past deadline it returns false, e.g. a skip set today stays active for 30 days.
        return skipUntil != null && skipUntil > Instant.now()
    }

    override suspend fun setNotificationPermissionRequestSkip(){
        // Skip for 30 days
        val skipUntil = Instant.now().plusSeconds(30L * 24 * 60 * 60)

        val keyValue =  KeyValueEntity.create(KEY_REQUEST_NOTI_PERMISSION_SKIP, skipUntil)
        // Uses the same key that checkSkipRequestNotificationPermission reads.
        keyValueDao.set(keyValue)
    }

    override suspend fun getSettingHomeMenu(): GetSettingHomeMenuResult {
        return settingApi.fetchSettingHomeMenu().run {
            when(this){
                is NetworkResponse.Success -> GetSettingHomeMenuResult.Succeeded(body.items.map { it.toSettingHomeMenu() })
                is NetworkResponse.ApiError -> GetSettingHomeMenuResult.Failed(body.desc)
                else -> GetSettingHomeMenuResult.Failed()
            }
        }
    }


    companion object{
        private const val TAG = "SettingRepoImpl"

        private const val KEY_REQUEST_NOTI_PERMISSION_SKIP = "requestNotificationPermissionSkipUntil"
    }
}
