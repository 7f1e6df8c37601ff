/*
 * Keeps the state of a club member profile screen. It loads the member's profile once when created
 * and merges it with the current user streamed from UserRepository. It also exposes alerts and
 * navigation results that stay set until the UI clears them. _uiState holds local changes, while
 * uiState re-emits it with me replaced on every user emission. Every mutation goes through
 * MutableStateFlow.update, so each change copies the previous state instead of mutating it.
 */
package co.meldalix.android.ui.club.memberProfile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.club.ClubMemberProfileResult
import co.meldalix.android.ui.model.club.ClubMemberProfileUiState
import co.meldalix.android.ui.model.club.GetClubMemberInfoResult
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

class ClubMemberProfileViewModel(
    app: Application,
    private val clubMemberId: String,
    private val clubRepo: ClubRepository,
    private val userRepo: UserRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubMemberProfileViewModel"
    }

    /**
     * Non-null only while a load is running. It lets loadData ignore calls that overlap a running
     * load.
     */
    private var getInfoJob: Job? = null

    private val _uiState: MutableStateFlow<ClubMemberProfileUiState> =
        MutableStateFlow(ClubMemberProfileUiState(clubMemberId = clubMemberId))

    /**
     * combine emits nothing until both flows have emitted once, so subscribers first see the
     * initial state without me. WhileSubscribed() stops collecting the user flow as soon as the
     * last subscriber leaves and restarts it on the next subscription.
     */
    val uiState: StateFlow<ClubMemberProfileUiState> = combine(
        userRepo.getMeFlow(viewModelScope),
        _uiState.asStateFlow()
    ) { me, state ->
        state.copy(me = me)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ClubMemberProfileUiState(clubMemberId = clubMemberId)
    )

    init {
        loadData()
    }

    fun loadData() {
        // A call made while a load runs returns without starting another.
        if (getInfoJob != null) {
            return
        }
        getInfoJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                getClubMemberInfo()
            } catch (e: Exception) {
                DlLog.e(TAG, "loadData failed", e)
                DlSentry.capture(e)
            } finally {
                // The job is cleared after success or failure alike, so a later loadData call can
                // retry.
                getInfoJob = null
            }
        }
    }

    private suspend fun getClubMemberInfo() {
        when (val result = clubRepo.getClubMemberInfo(clubMemberId = clubMemberId)) {
            is GetClubMemberInfoResult.Succeeded -> {
                _uiState.update { it.copy(profile = result.user) }
            }
            is GetClubMemberInfoResult.Failed -> {
                // A failed load leaves profile as it was and only sets an alert.
                showAlertMessage(result.message)
            }
        }
    }

    private fun showAlertMessage(msg: String? = null) {
        _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(msg)) }
    }

    /**
     * The UI calls this after displaying the alert, so that the same alert is not shown again on
     * the next emission.
     */
    fun setAlertMessageShown() {
        _uiState.update {
            it.copy(alertMessage = null)
        }
    }

    fun quit() {
        _uiState.update {
            it.copy(
                result = ClubMemberProfileResult.Quit
            )
        }
    }

    fun goToClubMemberProfileConfig() {
        // This reads the merged uiState. If no profile has loaded yet or its clubId is null, the
        // call does nothing.
        val clubId = uiState.value.profile?.clubId ?: return
        _uiState.update {
            it.copy(
                result = ClubMemberProfileResult.GoToClubMembershipProfileConfig(clubId = clubId)
            )
        }
    }

    fun goToVerifiedUserConfig() {
        _uiState.update {
            it.copy(
                result = ClubMemberProfileResult.GoToVerifiedProfileConfig
            )
        }
    }

    /**
     * The UI must call this after acting on a result. Otherwise the result stays in state and is
     * re-delivered to new collectors.
     */
    fun setResultHandled() {
        _uiState.update {
            it.copy(result = null)
        }
    }


    class Factory(
        private val app: Application,
        private val clubMemberId: String,
        private val clubRepo: ClubRepository,
        private val userRepo: UserRepository
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a ClubMemberProfileViewModel is always built with the given id
         * and repositories. Asking for another ViewModel type would fail with a ClassCastException
         * where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubMemberProfileViewModel(
                app = this.app,
                clubMemberId = this.clubMemberId,
                clubRepo = this.clubRepo,
                userRepo = this.userRepo
            ) as T
        }
    }

}
