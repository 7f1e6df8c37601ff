/*
 * Backs the notification settings screen by keeping one NotificationConfigUiState in a StateFlow
 * that the screen observes; every action replaces it with a copy. On creation the view model
 * registers an activity lifecycle callback and loads the stored config from SettingRepository on
 * the IO dispatcher. updateConfig sends one item change and merges the returned item into the held
 * config. Messages and navigation events stay in the state until the screen calls the matching
 * handled method, which sets them back to null. The callback registered in init is removed in
 * onCleared.
 */
package co.meldalix.android.ui.setting.notification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.repo.SettingRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.notification.GetNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUiState
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUiStateEvent
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUpdate
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUpdateItem
import co.meldalix.android.ui.model.setting.notification.UpdateNotificationConfigResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NotificationConfigViewModel(
    private val app: Application,
    private val settingRepo: SettingRepository,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "NotificationConfigViewModel"
    }

    /**
     * Each job reference is non-null only while its coroutine runs and is reset to null in its
     * finally block; updateConfig reads updateConfigJob as a busy flag.
     */
    private var loadDataJob: Job? = null
    private var updateConfigJob: Job? = null

    /**
     * config is nullable in this state, and updateConfig merges results only into a non-null
     * config.
     */
    private val _uiState = MutableStateFlow(NotificationConfigUiState())
    val uiState: StateFlow<NotificationConfigUiState> = _uiState.asStateFlow()

    // Re-reads the system notification setting whenever an activity resumes, e.g. after
    // returning from the system settings screen.
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Application-level callbacks fire for every activity of the app that resumes, not
            // only this screen's.
            val enabled = checkNotificationEnabled()
            _uiState.update {
                it.copy(isNotificationEnabled = enabled)
            }
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        // Paired with the unregister in onCleared; without it the Application would keep
        // referencing this view model after it is cleared.
        app.registerActivityLifecycleCallbacks(activityCallbacks)
        loadData()
    }

    override fun onCleared() {
        app.unregisterActivityLifecycleCallbacks(activityCallbacks)
        super.onCleared()
    }

    fun showInfoMessage(message: String) {
        _uiState.update {
            it.copy(messageEvent = DefaultUiStateMessageEvent.Info(message))
        }
    }

    /**
     * The catch blocks call this with no argument, so their Error event carries a null message.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiState.update {
            it.copy(messageEvent = DefaultUiStateMessageEvent.Error(message))
        }
    }

    /**
     * There is a single message slot, so a new message replaces one the screen has not yet
     * handled; clearing it stops the same event being shown again.
     */
    fun setMessageEventHandled() {
        _uiState.update {
            it.copy(messageEvent = null)
        }
    }

    private fun loadData() {
        // MutableStateFlow.update retries with compare-and-set, so updating state from the IO
        // thread does not race with main-thread updates.
        loadDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update {
                    it.copy(isLoadOnProgress = true)
                }
                val result = settingRepo.getNotificationConfig()
                if (result is GetNotificationConfigResult.Succeeded) {
                    _uiState.update {
                        it.copy(config = result.config)
                    }
                } else if (result is GetNotificationConfigResult.Failed) {
                    showErrorMessage(result.description)
                }
                val enabled = checkNotificationEnabled()
                _uiState.update {
                    it.copy(isNotificationEnabled = enabled)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                _uiState.update {
                    it.copy(isLoadOnProgress = false)
                }
                loadDataJob = null
            }
        }
    }

    private fun checkNotificationEnabled(): Boolean {
        val manager = NotificationManagerCompat.from(app)
        // Reports the system-level switch for this app's notifications, independent of the stored
        // config.
        return manager.areNotificationsEnabled()
    }

    fun updateConfig(
        configItemId: String,
        type: NotificationConfigType,
        value: NotificationConfigItemValue,
    ) {
        // Calls that arrive while an update runs are dropped, not queued: tapping a second toggle
        // mid-request does nothing, and the screen keeps showing the value from the last result.
        if (updateConfigJob != null) {
            return
        }
        updateConfigJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update {
                    it.copy(isUpdateOnProgress = true)
                }
                // The when is exhaustive over the enum, so adding a NotificationConfigType
                // requires a branch here; both branches wrap the same item.
                val update = when (type) {
                    NotificationConfigType.GLOBAL_NOTI_SETTING ->
                        NotificationConfigUpdate.Global(
                            NotificationConfigUpdateItem(configItemId, value)
                        )
                    NotificationConfigType.CLUB_NOTI_SETTING ->
                        NotificationConfigUpdate.Club(
                            NotificationConfigUpdateItem(configItemId, value)
                        )
                }
                val result = settingRepo.updateNotificationConfig(update)
                if (result is UpdateNotificationConfigResult.Succeeded) {
                    _uiState.update {
                        // Only the returned item is merged; if config is still null because
                        // loading has not finished or failed, the result is dropped.
                        it.copy(config = it.config?.copyWithUpdatedItem(result.item))
                    }
                } else if (result is UpdateNotificationConfigResult.Failed) {
                    showErrorMessage(result.description)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "updateConfig failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                _uiState.update {
                    it.copy(isUpdateOnProgress = false)
                }
                // Clearing the job lets the next updateConfig call proceed.
                updateConfigJob = null
            }
        }
    }

    /**
     * Navigation events share a single event slot, cleared by setUiStateEventHandled after the
     * screen acts on it.
     */
    fun goToAppNotificationSetting() {
        _uiState.update {
            it.copy(event = NotificationConfigUiStateEvent.GoToAppNotificationSetting)
        }
    }

    fun quit() {
        _uiState.update {
            it.copy(event = NotificationConfigUiStateEvent.Quit)
        }
    }

    fun setUiStateEventHandled() {
        _uiState.update {
            it.copy(event = null)
        }
    }

    /**
     * create ignores modelClass and always builds this view model; the unchecked cast relies on
     * callers asking for NotificationConfigViewModel.
     */
    class Factory(
        private val app: Application,
        private val settingRepo: SettingRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotificationConfigViewModel(app, settingRepo) as T
        }
    }
}
