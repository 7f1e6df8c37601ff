package co.meldalix.android.ui.auth

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.R
import co.meldalix.android.repo.AuthRepository
import co.meldalix.android.ui.model.auth.RequestResetPasswordEmailResult
import co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogEvent
import co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogUiState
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
 * ViewModel for the reset-password request dialog.
 *
 * Responsibilities:
 * 1) Hold the dialog UI state (email input + request state + event).
 * 2) Validate the user-provided email format.
 * 3) Request a reset-password instruction email through AuthRepository.
 *
 * Relationships with other components:
 * - The UI observes [uiState].
 * - UI passes email input to [updateEmailInput] and triggers [requestResetPassword].
 * - Uses [AuthRepository.requestResetPasswordEmail] to send the request.
 *
 * Data flow:
 * - uiState -> UI renders the dialog.
 * - [cancel]/[dismiss] set an event, then [setEventHandled] clears it.
 * - [requestResetPassword] sends request and updates state with result/error.
 */
class ResetPasswordRequestDialogViewModel(
    private val app: Application,
    private val authRepo: AuthRepository,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ResetPasswordRequestDialogViewModel"
    }

    // Exposed immutable StateFlow for the UI to observe.
    private val _uiState = MutableStateFlow(ResetPasswordRequestDialogUiState())
    val uiState: StateFlow<ResetPasswordRequestDialogUiState> = _uiState.asStateFlow()

    // Guard against concurrent requests while one is in progress.
    private var requestJob: Job? = null

    /**
     * Update the email input text.
     *
     * @param input The latest input value from the UI.
     */
    fun updateEmailInput(input: String) {
        // Typing does not re-validate or clear emailInputErrorText. That only changes on the
        // next request.
        _uiState.update {
            it.copy(emailInput = input)
        }
    }

    /**
     * Cancel the dialog.
     *
     * Sets a dismiss event without a success flag.
     */
    fun cancel() {
        _uiState.update {
            // A null flag marks a user cancel, as opposed to a close driven by a request result.
            it.copy(event = ResetPasswordRequestDialogEvent.Dismiss(isSucceeded = null))
        }
    }

    /**
     * Close the dialog with the given success flag.
     *
     * @param isSucceeded Whether the request succeeded.
     */
    fun dismiss(isSucceeded: Boolean) {
        _uiState.update {
            it.copy(event = ResetPasswordRequestDialogEvent.Dismiss(isSucceeded = isSucceeded))
        }
    }

    /**
     * Clear the current event after UI handling.
     */
    fun setEventHandled() {
        // Events are one-shot. Without clearing, a new collector of uiState would see the same
        // Dismiss again.
        _uiState.update {
            it.copy(event = null)
        }
    }

    /**
     * Start the reset-password request flow.
     *
     * Steps:
     * 1) Guard against concurrent requests.
     * 2) Normalize email and validate format.
     * 3) Call AuthRepository.requestResetPasswordEmail.
     * 4) Update dialog state based on success/failure.
     */
    fun requestResetPassword() {
        // Only one request runs at a time. Taps while a request is running are ignored, and the
        // job is cleared in the finally block so a later tap can retry.
        if (requestJob != null) return

        requestJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isRequestOnProgress = true) }

                val email = uiState.value.emailInput.trim()
                if (validateEmail(email).not()) {
                    _uiState.update {
                        it.copy(
                            emailInputErrorText = app.getString(
                                R.string.reset_password_request_dialog_invalid_email_description
                            ),
                        )
                    }
                    // This early return still runs the finally block, so isRequestOnProgress goes back to
                    // false and requestJob is cleared.
                    return@dlLaunch
                }

                // A valid email clears any error left over from an earlier invalid attempt.
                _uiState.update {
                    it.copy(emailInputErrorText = null)
                }

                // Request reset-password email via repository.
                val requestResult = authRepo.requestResetPasswordEmail(email = email)
                // A result that is neither Succeeded nor Failed changes nothing here beyond the
                // progress reset in finally.
                if (requestResult is RequestResetPasswordEmailResult.Succeeded) {
                    // Success: close the dialog with success flag.
                    dismiss(isSucceeded = true)
                } else if (requestResult is RequestResetPasswordEmailResult.Failed) {
                    // A Failed result with a null description falls back to the default error
                    // text, so the UI always has a message to show.
                    _uiState.update {
                        it.copy(
                            requestErrorText = requestResult.description
                                ?: app.getString(R.string.vlum_default_error_message)
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and reported but set no error message. The dialog only
                // leaves its in-progress state through finally.
                DlLog.e(TAG, "requestResetPassword failed", e)
                DlSentry.capture(e)
            } finally {
                // Clearing the job here re-enables requestResetPassword after success, failure,
                // invalid input or an exception.
                requestJob = null
                _uiState.update {
                    it.copy(isRequestOnProgress = false)
                }
            }
        }
    }

    /**
     * Basic email format validation.
     *
     * @param email Normalized email string.
     * @return True if the email matches the standard pattern.
     */
    private fun validateEmail(email: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a substring.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    class Factory(
        private val app: Application,
        private val authRepo: AuthRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked. This factory builds this view model whatever modelClass is
            // passed.
            @Suppress("UNCHECKED_CAST")
            return ResetPasswordRequestDialogViewModel(app, authRepo) as T
        }
    }
}
