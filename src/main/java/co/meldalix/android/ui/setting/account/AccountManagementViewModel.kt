/*
 * Holds the state of the account management screen and turns user actions into one-shot navigation
 * and message events. Construction starts a background load of the current user through
 * UserRepository. A successful load fills the UI state with the profile and accounts, and a failed
 * one raises an error message. Events live in nullable StateFlows: the view collects an event,
 * acts on it, then calls the matching handled method to reset it to null so it is not acted on
 * again.
 */
package co.meldalix.android.ui.setting.account

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.setting.account.AccountManagementUiProfileConfigDestination
import co.meldalix.android.ui.model.setting.account.AccountManagementUiState
import co.meldalix.android.ui.model.setting.account.AccountManagementUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AccountManagementViewModel(
    private val app: Application,
    private val userRepo: UserRepository
) : AndroidViewModel(app) {
    private val _uiState = MutableStateFlow(AccountManagementUiState())
    val uiState: StateFlow<AccountManagementUiState> = _uiState.asStateFlow()

    /**
     * Holds at most one pending event, and a newer event replaces an unhandled one. StateFlow
     * skips a write equal to the current value, so repeating a still-pending event emits nothing
     * new.
     */
    private val _uiStateEvent = MutableStateFlow<AccountManagementUiStateEvent?>(null)
    val uiStateEvent: StateFlow<AccountManagementUiStateEvent?> = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    init {
        initialize()
    }

    fun setUiStateEventHandled() { _uiStateEvent.value = null }

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setMessageEventHandled() { _uiStateMessageEvent.value = null }

    fun goToProfileConfig() {
        // Any destination other than VERIFIED or DEFAULT sets no event, so the request has no
        // effect.
        when (uiState.value.profileConfigDestination) {
            AccountManagementUiProfileConfigDestination.VERIFIED ->
                _uiStateEvent.value = AccountManagementUiStateEvent.GoToVerifiedProfileConfig
            AccountManagementUiProfileConfigDestination.DEFAULT ->
                _uiStateEvent.value = AccountManagementUiStateEvent.GoToDefaultProfileConfig
            else -> Unit
        }
    }

    fun copyUid() {
        val clipboard = app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        // Copies whatever uid the UI state holds at this moment under the label "uid", so a call
        // made before loading finishes copies the state's initial value.
        val clip = ClipData.newPlainText("uid", uiState.value.uid)
        clipboard.setPrimaryClip(clip)
    }

    fun goToAccountDelete() {
        _uiStateEvent.value = AccountManagementUiStateEvent.GoToDeleteAccount
    }

    fun quit() {
        _uiStateEvent.value = AccountManagementUiStateEvent.Quit
    }

    private fun initialize() {
        // Runs the repository call off the main thread. Each change goes through update, so
        // concurrent writes to the state are applied atomically.
        viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update { it.copy(isInitializeOnProgress = true) }
            try {
                when (val v = userRepo.getMe()) {
                    is GetMeResult.Succeeded -> {
                        _uiState.update { it.copy(me = v.me, accounts = v.accounts) }
                    }

                    is GetMeResult.Failed -> {
                        // A failed result passes its description into an error message, and the
                        // profile and account fields keep their previous values.
                        showErrorMessage(v.description)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and reported, but no message is shown to the user.
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
            } finally {
                // The progress flag is cleared in finally, so it resets after success, a failed
                // result or an exception alike.
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }

    companion object {
        private const val TAG = "AccountManagementViewModel"
    }

    class Factory(
        private val app: Application,
        private val userRepo: UserRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is requested, this factory returns an
         * AccountManagementViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T = AccountManagementViewModel(app, userRepo) as T
    }
}
