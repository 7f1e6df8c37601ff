/*
 * Drives the account deletion screen. On creation it asks the account repository whether the
 * account can be deleted and records the answer and a loading flag in private state. The bound
 * feedback text is merged with that state into the public uiState, which the actions read the
 * feedback from. Feedback can be sent alone, or sent along with the deletion request. Dialogs and
 * leaving the screen are signalled as one-off UI events through the base class.
 */
package co.meldalix.android.ui.setting

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import co.meldalix.android.appScope
import co.meldalix.android.repo.AccountRepository
import co.meldalix.android.repo.SettingRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.VlumUiEventBaseViewModel
import co.meldalix.android.ui.model.CheckAccountDeletableResult
import co.meldalix.android.ui.model.DeleteAccountResult
import co.meldalix.android.ui.model.setting.DeleteAccountUiEvent
import co.meldalix.android.ui.model.setting.DeleteAccountUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class DeleteAccountViewModel(
    app: Application,
    private val repo: VlumRepository,
    private val accountRepo: AccountRepository,
    private val settingRepo: SettingRepository,
) : VlumUiEventBaseViewModel<DeleteAccountUiEvent>(app) {

  /**
   * Two-way bound feedback text, starting empty; it reaches uiState through asFlow.
   */
  val feedbackInputBinding = MutableLiveData("")

  private val _uiState = MutableStateFlow(DeleteAccountUiState())
  /**
   * With WhileSubscribed the merge runs only while uiState is collected, so until then value is
   * the default state.
   */
  val uiState: StateFlow<DeleteAccountUiState> = combine(
      feedbackInputBinding.asFlow(),
      _uiState.asStateFlow(),
  ) { feedbackInput, state ->
    state.copy(feedbackInput = feedbackInput)
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DeleteAccountUiState())

  /**
   * Non-null while a deletion request runs, so a repeated tap is ignored.
   */
  private var deleteAccountJob: Job? = null


  init {
    initialize()
  }

  fun showDeleteAccountConfirmDialog() {
    emitUiEvent(DeleteAccountUiEvent.ShowDeleteAccountConfigDialog)
  }

  fun submitFeedbackOnly() {
    val feedbackInput = uiState.value.feedbackInput
    // Blank or empty feedback is not sent.
    if (feedbackInput.isNotBlank()) {
      viewModelScope.dlLaunch(Dispatchers.IO) {
        settingRepo.submitFeedback(feedbackInput)
      }
    }
  }

  fun deleteAccountWithFeedback() {
    if (deleteAccountJob != null) return

    val feedbackInput = uiState.value.feedbackInput
    // The feedback is read before launching, and the job runs on appScope, not viewModelScope, so
    // it is not cancelled when this ViewModel is cleared.
    deleteAccountJob = appScope.dlLaunch(Dispatchers.IO) {
      try {
        _uiState.update { it.copy(isDeleteAccountOnProgress = true) }
        val result = accountRepo.deleteAccountWithFeedback(feedbackInput)
        if (result is DeleteAccountResult.Succeeded) {
          repo.setLoggedOut()
        } else if (result is DeleteAccountResult.Failed) {
          showErrorMessage(result.description)
        }
      } catch (e: Exception) {
        DlLog.e(TAG, "deleteAccount failed", e)
        DlSentry.capture(e)
      } finally {
        // Runs after success, failure or exception, so another attempt can start and the progress
        // flag is cleared.
        deleteAccountJob = null
        _uiState.update { it.copy(isDeleteAccountOnProgress = false) }
      }
    }
  }

  fun quit() {
    emitUiEvent(DeleteAccountUiEvent.Quit)
  }

  private fun initialize() {
    viewModelScope.dlLaunch(Dispatchers.IO) {
      try {
        _uiState.update { it.copy(isInitializeOnProgress = true) }
        // Passed gives true; Failed shows its description and gives false.
        val isDeletable = when (val result = accountRepo.checkAccountDeletable()) {
          is CheckAccountDeletableResult.Passed -> true
          is CheckAccountDeletableResult.Failed -> {
            showErrorMessage(result.description)
            false
          }
        }
        _uiState.update { it.copy(isAccountDeletable = isDeletable) }
      } catch (e: Exception) {
        DlLog.e(TAG, "initialize failed", e)
        DlSentry.capture(e)
        showErrorMessage()
      } finally {
        _uiState.update { it.copy(isInitializeOnProgress = false) }
      }
    }
  }

  companion object {
    private const val TAG = "DeleteAccountViewModel"
  }


  /**
   * Builds the ViewModel from the injected dependencies whatever class is requested, hence the
   * unchecked cast.
   */
  class Factory(
      private val app: Application,
      private val repo: VlumRepository,
      private val accountRepo: AccountRepository,
      private val settingRepo: SettingRepository,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

      return DeleteAccountViewModel(
          app = app,
          repo = repo,
          accountRepo = accountRepo,
          settingRepo = settingRepo,
      ) as T
    }
  }
}
