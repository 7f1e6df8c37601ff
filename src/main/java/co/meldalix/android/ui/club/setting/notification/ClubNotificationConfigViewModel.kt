package co.meldalix.android.ui.club.setting.notification

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.SettingRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.setting.notification.ClubNotificationConfigUiState
import co.meldalix.android.ui.model.club.setting.notification.ClubNotificationConfigUiStateEvent
import co.meldalix.android.ui.model.setting.notification.GetClubNotificationConfigResult
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType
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

/**
 * Holds the state of the club notification settings screen in one StateFlow of an immutable UI
 * state, replaced through update and copy. The club's config is loaded once at creation, and
 * single-item changes are sent one at a time. Both run on the IO dispatcher in viewModelScope, and
 * each sets its own progress flag and clears it in finally. Failures become message events that
 * stay in the state until the screen calls setMessageEventHandled. quit only posts a Quit event,
 * and the Factory builds the instance from the club id and repository.
 */
class ClubNotificationConfigViewModel(
  app: Application,
  private val clubId: String,
  private val settingRepo: SettingRepository
) : AndroidViewModel(app) {
  /**
   * While updateConfigJob is non-null an update is running, and updateConfig ignores new calls;
   * each job clears its own field in finally.
   */
  private var loadDataJob: Job? = null
  private var updateConfigJob: Job? = null

  private val _uiState = MutableStateFlow(ClubNotificationConfigUiState())
  val uiState: StateFlow<ClubNotificationConfigUiState> = _uiState.asStateFlow()

  /**
   * The config is requested right away, so the screen gets it without asking.
   */
  init {
    loadData()
  }

  fun showInfoMessage(message: String) {
    _uiState.update {
      it.copy(messageEvent = DefaultUiStateMessageEvent.Info(message))
    }
  }

  /**
   * A null message gives an Error event with no text; the catch blocks use this form, and
   * repository failures pass their description.
   */
  private fun showErrorMessage(message: String? = null) {
    _uiState.update {
      it.copy(messageEvent = DefaultUiStateMessageEvent.Error(message))
    }
  }

  /**
   * A StateFlow keeps its last value, so an unhandled message would be delivered again to each new
   * collector until this clears it.
   */
  fun setMessageEventHandled() {
    _uiState.update { it.copy(messageEvent = null) }
  }

  private fun loadData() {
    loadDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
      try {
        // The flag is raised inside try, so the finally block lowers it on success, on a Failed
        // result and on an exception.
        _uiState.update { it.copy(isLoadOnProgress = true) }
        when (val getResult = settingRepo.getClubNotificationConfig(clubId)) {
          is GetClubNotificationConfigResult.Succeeded -> {
            _uiState.update { it.copy(config = getResult.config) }
          }
          is GetClubNotificationConfigResult.Failed -> {
            // A failed load leaves config as it was, which on first load is null.
            showErrorMessage(getResult.description)
          }
        }
      } catch (e: Exception) {
        DlLog.e(TAG, "initialize failed", e)
        DlSentry.capture(e)
        showErrorMessage()
      } finally {
        _uiState.update { it.copy(isLoadOnProgress = false) }
        loadDataJob = null
      }
    }
  }

  fun updateConfig(
    configItemId: String,
    type: NotificationConfigType,
    value: NotificationConfigItemValue
  ) {
    // Calls made during a running update are dropped, not queued.
    if (updateConfigJob != null) return

    updateConfigJob = viewModelScope.dlLaunch(Dispatchers.IO) {
      try {
        _uiState.update { it.copy(isUpdateOnProgress = true) }
        // The type only selects the Global or Club wrapper; both carry the same item id and value.
        val update = when (type) {
          NotificationConfigType.GLOBAL_NOTI_SETTING -> {
            NotificationConfigUpdate.Global(
              NotificationConfigUpdateItem(configItemId, value)
            )
          }
          NotificationConfigType.CLUB_NOTI_SETTING -> {
            NotificationConfigUpdate.Club(
              NotificationConfigUpdateItem(configItemId, value)
            )
          }
        }
        when (val updateResult = settingRepo.updateNotificationConfig(update)) {
          is UpdateNotificationConfigResult.Succeeded -> {
            // Only the returned item is merged into the current config. If config is still null,
            // because the load failed or has not finished, the new value is not kept in the state.
            _uiState.update {
              it.copy(
                config = it.config?.copyWithUpdatedItem(updateResult.item)
              )
            }
          }
          is UpdateNotificationConfigResult.Failed -> {
            showErrorMessage(updateResult.description)
          }
        }
      } catch (e: Exception) {
        DlLog.e(TAG, "updateConfig failed", e)
        DlSentry.capture(e)
        showErrorMessage()
      } finally {
        // The flag clears and the guard job is released, so the next updateConfig call can run.
        _uiState.update { it.copy(isUpdateOnProgress = false) }
        updateConfigJob = null
      }
    }
  }

  /**
   * The Quit event only records the request; the screen that reads the state carries it out.
   */
  fun quit() {
    _uiState.update {
      it.copy(event = ClubNotificationConfigUiStateEvent.Quit)
    }
  }

  companion object {
    private const val TAG = "ClubNotificationConfigViewModel"
  }

  class Factory(
    private val app: Application,
    private val clubId: String,
    private val settingRepo: SettingRepository
  ) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the result is an unchecked cast of a new
     * ClubNotificationConfigViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ClubNotificationConfigViewModel(
        app,
        clubId,
        settingRepo
      ) as T
    }
  }
}
