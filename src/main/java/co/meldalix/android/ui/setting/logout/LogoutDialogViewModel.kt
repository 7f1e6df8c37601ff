/*
 * Runs the logout flow behind a logout dialog and publishes its progress, alerts and final result
 * through one StateFlow of LogoutDialogUiState. logout launches a single coroutine that sets the
 * progress flag and, when a JWT token exists, calls the server logout with the local FCM token. On
 * success or with no token, it signs out of Google, marks the repository logged out and sets the
 * Quit result. The UI reads uiState and must clear consumed results and alerts with
 * setResultHandled and setAlertMessageShown.
 */
package co.meldalix.android.ui.setting.logout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.appScope
import co.meldalix.android.repo.AuthRepository
import co.meldalix.android.repo.MessagingRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.auth.LogoutResult
import co.meldalix.android.ui.model.setting.logout.LogoutDialogResult
import co.meldalix.android.ui.model.setting.logout.LogoutDialogUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class LogoutDialogViewModel(
    private val app: Application,
    private val repo: VlumRepository,
    private val authRepo: AuthRepository,
    private val messageRepo: MessagingRepository,
): AndroidViewModel(app) {
    companion object {
        private const val TAG = "LogoutDialogViewModel"
    }

    /**
     * Non-null while a logout coroutine is running, and reset in its finally block.
     */
    private var logoutJob: Job? = null
    private val _uiState = MutableStateFlow(LogoutDialogUiState())
    val uiState: StateFlow<LogoutDialogUiState> = _uiState.asStateFlow()

    fun logout() {
        // A second tap during a running logout is ignored, so the server logout is never sent
        // twice in parallel.
        if (logoutJob != null) return
        logoutJob = appScope.dlLaunch {
            try {
                try {
                    _uiState.update { it.copy(isLogoutOnProgress = true) }
                    val jwtToken = repo.token
                    // With no stored JWT token the server call is skipped and only the Google
                    // sign-out and local logout run.
                    if (jwtToken != null) {
                        val fcmToken = messageRepo.getLocalFcmToken()
                        val result = authRepo.logout(jwtToken, fcmToken)
                        when (result) {
                            is LogoutResult.Succeeded -> {}
                            is LogoutResult.Failed -> {
                                // A reported failure keeps the user logged in: it shows the
                                // server's description and clears the progress flag so the button
                                // can be used again.
                                showAlertMessage(result.description)
                                _uiState.update { it.copy(isLogoutOnProgress = false) }
                                return@dlLaunch
                            }
                            else -> return@dlLaunch
                        }
                    }
                    // Local state is cleared only after the server step, and the dialog's Quit
                    // result is set last.
                    signOutGoogle()
                    repo.setLoggedOut()
                    dismiss()
                } catch (ex: Exception) {
                    // Any exception, from the server call or from setLoggedOut, ends up here and
                    // shows a generic alert with a null message.
                    DlLog.e(TAG, "logout failed", ex)
                    DlSentry.capture(ex)
                    showAlertMessage()
                    _uiState.update { it.copy(isLogoutOnProgress = false) }
                }
            } finally {
                // allow another logout attempt once this one has ended
                logoutJob = null
            }
        }
    }

    /**
     * Errors are logged and swallowed, so a failed Google sign-out never stops the local logout
     * that follows it.
     */
    private suspend fun signOutGoogle() {
        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
            val client = GoogleSignIn.getClient(app.applicationContext, gso)
            val signOutTask = client.signOut()
            signOutTask.await()
        } catch (ex: Exception) {
            DlLog.e(TAG, "signOutGoogle failed", ex)
            DlSentry.capture(ex)
        }
    }

    /**
     * The UI must call setResultHandled after acting on Quit, or the same result is seen again.
     */
    fun dismiss() {
        _uiState.update { it.copy(result = LogoutDialogResult.Quit) }
    }

    fun setResultHandled() {
        _uiState.update { it.copy(result = null) }
    }

    fun setAlertMessageShown() {
        _uiState.update { it.copy(alertMessage = null) }
    }

    /**
     * With the default null message this still posts an alert, as the generic error path in logout
     * does.
     */
    fun showAlertMessage(message: String? = null) {
        _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(message)) }
    }

    class Factory(
        private val app: Application,
        private val repo: VlumRepository,
        private val authRepo: AuthRepository,
        private val messageRepo: MessagingRepository,
    ): ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so this factory always builds a LogoutDialogViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LogoutDialogViewModel(app, repo, authRepo, messageRepo) as T
        }
    }
}
