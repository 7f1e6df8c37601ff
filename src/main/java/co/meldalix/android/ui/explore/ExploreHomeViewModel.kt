/*
 * Backs the explore home screen. It loads banners and joined clubs from the repository into a
 * private state, merges that state with the paged club listing's loading state, and exposes slices
 * of the result as flows. A state machine, given this object as its callback, steps through a
 * notification-permission check and then an app-update check, and each step may raise a dialog
 * event. Navigation and message events sit in nullable StateFlows until the screen calls the
 * matching handled method.
 */
package co.meldalix.android.ui.explore

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.meldalix.android.repo.AppInfoRepository
import co.meldalix.android.repo.ExploreRepository
import co.meldalix.android.repo.SettingRepository
import co.meldalix.android.ui.model.CheckVersionRequirementResult
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.VersionRequirement
import co.meldalix.android.ui.model.analytics.EnterHomeAnalyticsData
import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.ui.model.explore.ExploreHomeJoinedClubWrapperItem
import co.meldalix.android.ui.model.explore.ExploreHomeShowDialogState
import co.meldalix.android.ui.model.explore.ExploreHomeShowDialogStateEvent
import co.meldalix.android.ui.model.explore.ExploreHomeShowDialogStateMachine
import co.meldalix.android.ui.model.explore.ExploreHomeShowDialogStateMachineCallback
import co.meldalix.android.ui.model.explore.ExploreHomeShowDialogStateSideEffect
import co.meldalix.android.ui.model.explore.ExploreHomeUiState
import co.meldalix.android.ui.model.explore.ExploreHomeUiStateEvent
import co.meldalix.android.ui.model.explore.GetExploreHomeDataResult
import co.meldalix.android.ui.model.explore.SpanSizeLookupData
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.paging.VlumListing
import com.tinder.StateMachine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Implements the dialog callbacks so the state machine can call back into this view model.
 */
class ExploreHomeViewModel(
    private val app: Application,
    private val exploreRepo: ExploreRepository,
    private val settingRepo: SettingRepository,
    private val appInfoRepo: AppInfoRepository
) : AndroidViewModel(app),
    ExploreHomeShowDialogStateMachineCallback {
    companion object {
        private const val TAG = "ExploreHomeVM"
    }

    /**
     * Holds the running home-data load so that a new load can cancel the previous one, which
     * leaves the latest request as the only one still running.
     */
    private var loadDataJob: Job? = null
    /**
     * Receives this view model as its callback, so each transition below can lead into one of the
     * override methods in the callback region.
     */
    private val showDialogStateMachine: StateMachine<ExploreHomeShowDialogState, ExploreHomeShowDialogStateEvent, ExploreHomeShowDialogStateSideEffect> =
        ExploreHomeShowDialogStateMachine.create(
            { },
            this
        )
    /**
     * Built in viewModelScope, so its paging work lasts as long as this view model.
     */
    private val clubListing: VlumListing<ExploreHomeClubItem> =
        exploreRepo.getExploreHomeClubListing(viewModelScope)
    val clubsPagingDataFlow: Flow<PagingData<ExploreHomeClubItem>> =
        clubListing.pagingDataFlow

    private val _uiState = MutableStateFlow(ExploreHomeUiState())
    /**
     * combine emits only after both the listing and the private state have each produced a value,
     * then on every change of either; clubListingState is overwritten from the listing each time.
     */
    val uiState: Flow<ExploreHomeUiState> =
        combine(
            clubListing.loadingStateFlow,
            _uiState.asStateFlow()
        ) { loadingState, currentState ->
            currentState.copy(clubListingState = loadingState)
        }

    /**
     * Holds an event until setUiStateEventHandled clears it. A new event replaces an unhandled
     * one. Because this is a StateFlow, assigning a value equal to the current one does not emit
     * again.
     */
    private val _uiStateEvent = MutableStateFlow<ExploreHomeUiStateEvent?>(null)
    val uiStateEvent: StateFlow<ExploreHomeUiStateEvent?> = _uiStateEvent.asStateFlow()
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()
    /**
     * Reads null until the shared combine first emits while subscribed. WhileSubscribed stops the
     * upstream after the last collector leaves, and the last value is kept.
     */
    val bigBannerList: StateFlow<List<ExploreHomeBigBannerItem>?> =
        uiState
            .map { it.bigBannerList }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )
    val joinedClubWrapperItem: StateFlow<ExploreHomeJoinedClubWrapperItem?> =
        uiState
            .map { it.joinedClubWrapperItem }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )
    /**
     * Starts from a default state's value, so collectors get non-null layout data before any load
     * finishes.
     */
    val spanSizeLookupData: StateFlow<SpanSizeLookupData> =
        uiState
            .map { it.spanSizeLookupData }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = ExploreHomeUiState().spanSizeLookupData
            )
    /**
     * This is a cold flow that emits only when the state holds analytics data. Each collector runs
     * its own copy of the combine.
     */
    val enterHomeAnalyticsDataFlow: Flow<EnterHomeAnalyticsData> =
        uiState
            .map { it.enterHomeAnalyticsData }
            .filterNotNull()

    /**
     * With no replay and one extra slot, tryEmit never suspends. A tick is lost when no collector
     * is active, or when the slot is still full.
     */
    private val _timerTick =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1
        )
    val timerTick: SharedFlow<Unit> = _timerTick.asSharedFlow()

    init {
        // Starts the first load as soon as the view model is built.
        loadData()
    }

    // region begin ShowDialogStateMachineCallback ===============================================================

    override fun onCheckingNotificationPermission() {
        // Runs on the IO dispatcher because the check reads a stored setting.
        viewModelScope.dlLaunch(Dispatchers.IO) {
            val nextEvent =
                if (checkNotificationPermissionRequestNeeded()) {
                    ExploreHomeShowDialogStateEvent.ShowNotificationPermissionDialog
                } else {
                    ExploreHomeShowDialogStateEvent.CheckAppUpdate
                }
            // Notifications already enabled, or a stored skip, lead to CheckAppUpdate; otherwise
            // the permission dialog is requested.
            showDialogStateMachine.transition(event = nextEvent)
        }
    }

    override fun onShowingNotificationPermissionDialog() {
        _uiStateEvent.value = ExploreHomeUiStateEvent.RequestNotificationPermission
    }

    override fun onCheckingAppUpdate() {
        viewModelScope.dlLaunch {
            val nextEvent =
                if (checkAppUpdatedRecommended()) {
                    ExploreHomeShowDialogStateEvent.ShowAppUpdateDialog
                } else {
                    ExploreHomeShowDialogStateEvent.Complete
                }
            // A recommended update leads to the update dialog; any other result, including a
            // failed check, completes the sequence.
            showDialogStateMachine.transition(event = nextEvent)
        }
    }

    override fun onShowingAppUpdateDialog() {
        _uiStateEvent.value = ExploreHomeUiStateEvent.ShowAppUpdatedRecommendedDialog
    }

    // end ShowDialogStateMachineCallback region =================================================================

    fun checkNotificationPermission() {
        // Entry point that the screen calls to begin the dialog sequence.
        showDialogStateMachine.transition(ExploreHomeShowDialogStateEvent.CheckNotificationPermission)
    }

    fun setNotificationPermissionDialogDismissed() {
        // Dismissing the permission dialog moves on to the app-update check.
        showDialogStateMachine.transition(ExploreHomeShowDialogStateEvent.CheckAppUpdate)
    }

    fun setAppUpdateDialogDismissed() {
        // Dismissing the update dialog ends the sequence.
        showDialogStateMachine.transition(ExploreHomeShowDialogStateEvent.Complete)
    }

    fun setJoinedClubAdapterItemCount(itemCount: Int) {
        _uiState.update {
            it.copy(joinedClubAdapterItemCount = itemCount)
        }
    }

    fun setClubsHeaderAdapterItemCount(itemCount: Int) {
        _uiState.update {
            it.copy(clubsHeaderAdapterItemCount = itemCount)
        }
    }

    fun refreshAll() {
        loadData()
        // refresh is nullable; when it is null, only the home data reloads.
        clubListing.refresh?.invoke()
    }

    fun refreshData() {
        loadData()
    }

    fun toggleShowAllJoinedClub() {
        _uiState.update { it.copy(isAllJoinedClubVisible = !it.isAllJoinedClubVisible) }
    }

    private fun loadData() {
        // Cancels any earlier load so a slower, stale result cannot overwrite newer data.
        loadDataJob?.cancel()
        loadDataJob =
            viewModelScope.dlLaunch(Dispatchers.IO) {
                try {
                    _uiState.update { it.copy(isLoadDataOnProgress = true) }
                    val result = exploreRepo.getExploreHomeData()

                    when (result) {
                        is GetExploreHomeDataResult.Succeeded -> {
                            _uiState.update {
                                it.copy(
                                    bigBannerList = result.bigBannerList,
                                    joinedClubList = result.joinedClubList
                                )
                            }
                        }

                        is GetExploreHomeDataResult.Failed -> {
                            // A Failed result keeps the existing banners and clubs and only shows
                            // the repository's description.
                            showErrorMessage(result.description)
                        }
                    }
                } catch (ex: CancellationException) {
                    DlLog.i(TAG, "loadData cancelled", ex)
                } catch (ex: Exception) {
                    DlLog.e(TAG, "loadData failed", ex)
                    DlSentry.capture(ex)
                    showErrorMessage()
                } finally {
                    // Runs on success, failure and cancellation alike, so the progress flag is
                    // cleared on every path.
                    _uiState.update { it.copy(isLoadDataOnProgress = false) }
                }
            }
    }

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * Defaults to null for exceptions that carry no repository description.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun requestAppUpdate() {
        _uiStateEvent.value = ExploreHomeUiStateEvent.RequestAppUpdate
    }

    fun goToClubHome(clubId: String) {
        _uiStateEvent.value = ExploreHomeUiStateEvent.GoToClubHome(clubId)
    }

    fun goToSearchHome() {
        _uiStateEvent.value = ExploreHomeUiStateEvent.GoToSearchHome
    }

    fun goToAppNotificationSetting() {
        _uiStateEvent.value = ExploreHomeUiStateEvent.GoToAppNotificationSetting
    }

    /**
     * Stores the skip so that later permission checks return false and go straight to the update
     * check.
     */
    fun skipNotificationPermissionRequest() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            settingRepo.setNotificationPermissionRequestSkip()
        }
    }

    private suspend fun checkNotificationPermissionRequestNeeded(): Boolean {
        // True here means notifications are already allowed, so no request is needed.
        val isSystemSkipped = NotificationManagerCompat.from(app).areNotificationsEnabled()
        val isAppSkipped = settingRepo.checkSkipRequestNotificationPermission()
        // Returns true only when both are false: enabled false and skip false give true, and
        // either one true gives false.
        return !(isSystemSkipped || isAppSkipped)
    }

    private suspend fun checkAppUpdatedRecommended(): Boolean {
        val result = appInfoRepo.checkVersionRequirement()
        // A failed version check counts as no recommendation, so no dialog is shown.
        return result is CheckVersionRequirementResult.Succeeded && result.versionRequirement is VersionRequirement.UpdateRecommended
    }

    fun onTick() {
        // Does not suspend the caller; the result of tryEmit is ignored, so a dropped tick goes
        // unnoticed.
        _timerTick.tryEmit(Unit)
    }

    class Factory(
        private val app: Application,
        private val exploreRepo: ExploreRepository,
        private val settingRepo: SettingRepository,
        private val appInfoRepo: AppInfoRepository
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model whatever modelClass is requested; the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ExploreHomeViewModel(app, exploreRepo, settingRepo, appInfoRepo) as T
    }
}
