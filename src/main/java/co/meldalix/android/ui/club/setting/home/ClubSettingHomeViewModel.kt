/*
 * Backs the club settings home screen: on construction it loads the current user's membership for
 * one club on the IO dispatcher and keeps the result in a state flow the screen observes. Each
 * intent method turns a user action into a one-shot UI event carrying the club id, or the member
 * id held in state. The subscription action first wraps its path in a bridge URI and emits that
 * for a custom tab. The loading flag is raised before the repository call and lowered in a finally
 * block, so it drops on every outcome.
 */
package co.meldalix.android.ui.club.setting.home

import android.app.Application
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.ui.VlumUiEventBaseViewModel
import co.meldalix.android.ui.model.club.GetClubMeResult
import co.meldalix.android.ui.model.club.config.ClubSettingHomeUiEvent
import co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener
import co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The club id is fixed for the life of the instance, and every navigation event and the
 * subscription path are built from it.
 */
class ClubSettingHomeViewModel(
    app: Application,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val bridgeRepo: BridgeRepository,
) : VlumUiEventBaseViewModel<ClubSettingHomeUiEvent>(app),
    ClubSettingHomeUiIntentListener {

    companion object {
        private const val TAG = "ClubSettingHomeViewModel"
    }

    class Factory(
        private val app: Application,
        private val clubId: String,
        private val clubRepo: ClubRepository,
        private val bridgeRepo: BridgeRepository,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: create returns this view model whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ClubSettingHomeViewModel(app, clubId, clubRepo, bridgeRepo) as T
    }

    private val _uiState: MutableStateFlow<ClubSettingHomeUiState> =
        MutableStateFlow(value = ClubSettingHomeUiState())
    val uiState: StateFlow<ClubSettingHomeUiState> = _uiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is built, so observers first see the default
        // state and then the fetched one.
        initialize()
    }

    override fun goToProfileConfig() {
        val clubMemberId = _uiState.value.clubMemberId
        // Until the state holds a member id, this tap is dropped with no event and no message.
        if (clubMemberId != null) emitUiEvent(ClubSettingHomeUiEvent.GoToProfileConfig(clubMemberId))
    }

    override fun goToLeaveClub() {
        emitUiEvent(ClubSettingHomeUiEvent.GoToLeaveClub(clubId))
    }

    override fun goToClubInfoConfig() {
        emitUiEvent(ClubSettingHomeUiEvent.GoToClubConfig(clubId))
    }

    override fun goToClubNotificationConfig() {
        emitUiEvent(ClubSettingHomeUiEvent.GoToClubNotificationConfig(clubId))
    }

    override fun goToHiddenPosts() {
        emitUiEvent(ClubSettingHomeUiEvent.GoToHiddenPosts(clubId))
    }

    override fun openSubscription() {
        openCustomTabWithBridge(
            VlumUrl.buildSubscriptionPath(
                clubId = clubId,
                deepQueryParam = VlumUrl.buildClubHomeDeeplink(clubId),
            ),
        )
    }

    override fun quit() {
        emitUiEvent(ClubSettingHomeUiEvent.Quit)
    }

    private fun openCustomTabWithBridge(path: String) {
        // If the bridge URI can't be built, the method returns early and nothing is emitted.
        val bridgeUri: Uri = bridgeRepo.buildBridgeUriOrNull(path) ?: return
        emitUiEvent(ClubSettingHomeUiEvent.OpenCustomTab(uri = bridgeUri))
    }

    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update { it.copy(isInitializeOnProgress = true) }

            try {
                val clubMeResult: GetClubMeResult = clubRepo.getClubMe(clubId)

                when (clubMeResult) {
                    is GetClubMeResult.Valid -> {
                        // Sets the first two state fields; the loading flag keeps its default
                        _uiState.update {
                            // The arguments are positional, so they fill the first two constructor
                            // parameters of the state in declaration order. Reordering those
                            // parameters would silently swap what is stored here.
                            it.copy(
                                clubMeResult.user,
                                clubMeResult.memberPermissions,
                            )
                        }
                    }
                    is GetClubMeResult.Invalid -> {
                        // Only the first constructor parameter is set to null. Every other field
                        // keeps its current value.
                        _uiState.update { it.copy(null) }
                    }
                    is GetClubMeResult.Failed -> {
                        // The repository's own description is passed on. The catch block below
                        // calls the same method without it.
                        showErrorMessage(clubMeResult.description)
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                // Runs after success, an Invalid or Failed result, or an exception, so the flag
                // never stays raised.
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }
}
