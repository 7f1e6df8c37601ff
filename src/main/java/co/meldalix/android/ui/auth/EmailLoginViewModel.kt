/*
 * Holds the state of the email login screen and runs the login request. The email and password
 * text live in two mutable flows that the view writes into, and combine folds them with the stored
 * state into uiState. Navigation events and messages each sit in a nullable StateFlow, which the
 * screen reads and then clears through the matching handled method. login guards against
 * overlapping requests with loginJob, calls authRepo.loginByEmail, and maps each result kind onto
 * state, an event or a message.
 */
package co.meldalix.android.ui.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.repo.AuthRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.EmailLoginResult
import co.meldalix.android.ui.model.auth.EmailLoginUiState
import co.meldalix.android.ui.model.auth.EmailLoginUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EmailLoginViewModel(
    app: Application,
    private val repo: VlumRepository,
    private val authRepo: AuthRepository,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "EmailLoginViewModel"
    }

    /**
     * Builds an EmailLoginViewModel whatever class is asked for; the cast to T is unchecked, so
     * this factory must only be used for this view model.
     */
    class Factory(
        private val activity: Application,
        private val vlumRepository: VlumRepository,
        private val authRepository: AuthRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EmailLoginViewModel(activity, vlumRepository, authRepository) as T
    }

    val emailInputBinding = MutableStateFlow("")
    val passwordInputBinding = MutableStateFlow("")

    /**
     * Holds the flags the view model sets itself; uiState overlays the two input flows on it and
     * is shared eagerly from creation, so its value stays current even with no subscriber.
     */
    private val _uiState = MutableStateFlow(EmailLoginUiState())
    // Merges the live input bindings into the stored UI state.
    val uiState: StateFlow<EmailLoginUiState> = combine(
        emailInputBinding, passwordInputBinding, _uiState
    ) { emailInput, passwordInput, state ->
        state.copy(emailInput = emailInput, passwordInput = passwordInput)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EmailLoginUiState())

    /**
     * A StateFlow replays its value to new collectors and skips a value equal to the current one.
     * The consumer must therefore call setUiStateEventHandled after acting, or the event is seen
     * again and a repeat of the same event is not emitted.
     */
    private val _uiStateEvent = MutableStateFlow<EmailLoginUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()
    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }
    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun quit() {
        _uiStateEvent.value = EmailLoginUiStateEvent.Quit
    }
    fun quitToAuthHome() {
        _uiStateEvent.value = EmailLoginUiStateEvent.QuitToAuthHome
    }
    fun goToFindPassword() {
        _uiStateEvent.value = EmailLoginUiStateEvent.GoToFindPassword
    }
    fun clearEmailInput() {
        emailInputBinding.value = ""
    }
    /**
     * update applies the copy atomically, so two quick toggles flip the flag twice instead of
     * losing one.
     */
    fun togglePasswordHidden() {
        _uiState.update { it.copy(isPasswordHidden = !it.isPasswordHidden) }
    }

    private var loginJob: Job? = null
    fun login() {
        // A second call while a request is running is ignored; the finally block clears loginJob,
        // so a new attempt is allowed afterwards.
        if (loginJob != null) {
            return
        }
        loginJob = viewModelScope.dlLaunch {
            try {
                // Clears the previous attempt's error before the new result arrives.
                _uiState.update { it.copy(isLoginOnProgress = true, inputErrorText = null) }
                val result = authRepo.loginByEmail(emailInputBinding.value, passwordInputBinding.value)
                DlLog.d(TAG, "login result: $result")
                when (result) {
                    is EmailLoginResult.Success -> {
                        _uiState.update { it.copy(isLoggedIn = true) }
                        repo.setLoggedIn(result.token, result.me)
                    }
                    is EmailLoginResult.ValidationFailed -> {
                        _uiState.update { it.copy(inputErrorText = result.description) }
                    }
                    is EmailLoginResult.WrongCredential -> {
                        _uiState.update { it.copy(inputErrorText = result.description) }
                    }
                    is EmailLoginResult.WrongProviderItsGoogle -> {
                        // This outcome becomes a navigation event rather than an input error, so
                        // inputErrorText stays null.
                        _uiStateEvent.value = EmailLoginUiStateEvent.ShowWrongProviderDialog
                    }
                    is EmailLoginResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }
            } catch (e: Exception) {
                // Any Exception from the request or the result handling ends here: it is logged,
                // passed to DlSentry.capture, and shown as an Error message with no text.
                DlLog.e(TAG, "login failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                loginJob = null
                // Runs after success, failure and exception alike, so the progress flag is reset
                // after every attempt.
                _uiState.update { it.copy(isLoginOnProgress = false) }
            }
        }
    }
}
