/*
 * Runs the dialog that makes one club public, keeping everything the dialog shows in one state
 * flow. makePublic starts a single background job that calls the repository. Success routes
 * through dismiss to set a Quit result. A Failed result or an exception sets an alert and clears
 * the progress flag. setResultHandled and setAlertMessageShown reset result and alertMessage to
 * null once they are consumed, so the same event is not acted on twice.
 */
package co.meldalix.android.ui.club.makePublic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.appScope
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.club.ClubMakePublicDialogResult
import co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState
import co.meldalix.android.ui.model.club.MakeClubPublicResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MakeClubPublicDialogViewModel(
    val app: Application, private val clubId: String, private val clubRepo: ClubRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubMakePublicDialogViewModel"
    }

    private var makePublicJob: Job? = null
    private val _uiState = MutableStateFlow(ClubMakePublicDialogUiState())
    val uiState = _uiState.asStateFlow()

    fun makePublic() {
        // Ignores repeat taps while a request is still pending, so at most one makeClubPublic call
        // is in flight from here.
        if (makePublicJob != null) return
        makePublicJob = appScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isMakePublicOnProgress = true) }

                when (val result = clubRepo.makeClubPublic(clubId)) {
                    is MakeClubPublicResult.Succeeded -> {
                        // Progress stays true on success, so the dialog remains busy until it
                        // closes on the Quit result.
                        dismiss()
                    }
                    is MakeClubPublicResult.Failed -> {
                        showAlertMessage(result.description)
                        _uiState.update { it.copy(isMakePublicOnProgress = false) }
                    }
                }
            } catch (ex: Exception) {
                DlLog.e(TAG, "makePublic failed", ex)
                DlSentry.capture(ex)
                // Passes no message, so the alert is built with null.
                showAlertMessage()
                _uiState.update { it.copy(isMakePublicOnProgress = false) }
            } finally {
                // Clearing the job in finally lets makePublic run again after any outcome,
                // including a thrown exception.
                makePublicJob = null
            }
        }
    }

    fun dismiss() {
        _uiState.update { it.copy(result = ClubMakePublicDialogResult.Quit) }
    }

    fun setResultHandled() {
        _uiState.update { it.copy(result = null) }
    }

    fun setAlertMessageShown() {
        _uiState.update { it.copy(alertMessage = null) }
    }

    /**
     * Each call replaces any alert not yet marked shown.
     */
    fun showAlertMessage(message: String? = null) {
        _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(message)) }
    }

    class Factory(
        private val app: Application, private val clubId: String, private val clubRepo: ClubRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this ViewModel, so the unchecked cast only holds
         * when it is asked for this type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MakeClubPublicDialogViewModel(app, clubId, clubRepo) as T
        }
    }
}
