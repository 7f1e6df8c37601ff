package co.meldalix.android.ui.club.home

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import co.meldalix.android.R
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.LikeRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.analytics.club.ClickBioLinkAnalyticsData
import co.meldalix.android.ui.model.analytics.club.EnterClubHomeAnalyticsData
import co.meldalix.android.ui.model.analytics.subscription.EnterSubscriptionAnalyticsData
import co.meldalix.android.ui.model.club.ClubHomePostListItem
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.GetClubHomeResult
import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.ui.model.club.JoinClubResult
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.home.ClubHomeDefaultPostListFilter
import co.meldalix.android.ui.model.club.home.ClubHomeListTabData
import co.meldalix.android.ui.model.club.home.ClubHomePostListTab
import co.meldalix.android.ui.model.club.home.ClubHomePostListTabItem
import co.meldalix.android.ui.model.club.home.ClubHomePostListTarget
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogData
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import co.meldalix.android.ui.model.club.home.ClubHomeUiStateEvent
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.VlumListing
import co.meldalix.android.utils.common.paging.VlumListingModification
import co.meldalix.android.utils.eventAnalytics.getMixpanel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClubHomeViewModel(
    private val app: Application,
    val clubId: String,
    private val userRepo: UserRepository,
    internal val clubRepo: ClubRepository,
    internal val postRepo: PostRepository,
    private val likeRepo: LikeRepository,
    private val eventRepo: EventRepository,
    private val bridgeRepo: BridgeRepository
) : AndroidViewModel(app) {

    private var loadDataJob: Job? = null

    private var loadInfoDataJob: Job? = null

    /**
     * Read once at construction for this clubId. It feeds the uiState combine below.
     */
    private val clubJoinStatusFlow: Flow<ClubJoinStatus> = clubRepo.getClubJoinStatusFlow(clubId)

    internal val _postPagingListMapFlow =
        MutableStateFlow<Map<ClubHomePostListTarget, VlumListing<ClubPostListItem>>>(mapOf())

    /**
     * This holds each tab's list scroll state across view recreation while the ViewModel survives.
     * It is kept in memory only.
     */
    private var listLayoutManagerStateMap = mutableMapOf<ClubHomePostListTab, Parcelable>()

    private val initialUiState = ClubHomeUiState(clubId)

    private val _uiState = MutableStateFlow(initialUiState)
    /**
     * The club join status comes from the repository flow and overrides the clubJoinStatus field
     * of every _uiState value. Setting that field on _uiState directly would have no visible
     * effect.
     */
    val uiState: StateFlow<ClubHomeUiState> = combine(
        clubJoinStatusFlow,
        _uiState.asStateFlow()
    ) { joinStatus, state ->
        state.copy(clubJoinStatus = joinStatus)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialUiState
    )

    private val _uiStateEvent = MutableStateFlow<ClubHomeUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()

    /**
     * Starts as false until uiState emits its first value, and stops collecting when nobody is
     * subscribed.
     */
    val isScreenCaptureEnabled: StateFlow<Boolean> = uiState
        .map { it.isScreenCaptureEnabled }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    val noticeListFlow: StateFlow<List<ClubPostMeta>?> = uiState.map { it.noticeData?.recentNotices }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    val initialSettingListFlow: StateFlow<List<InitialSettingsItem>?> = uiState.map { it.initialSettingsData?.list }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    val listTabDataFlow: StateFlow<ClubHomeListTabData?> = uiState.map { ClubHomeListTabData(it.postListTabItems, it.selectedTab) }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    /**
     * Only events for this club reach the screen. Events for other clubs are left in the
     * repository.
     */
    val eventFlow: Flow<VlumEvent> = ClubHomeViewModelFilterFlow(eventRepo.eventFlow, this)

    val enterClubHomeAnalyticsDataFlow: Flow<EnterClubHomeAnalyticsData> =
        uiState.map { it.enterClubHomeAnalyticsData }.filterNotNull()

    /**
     * Loading starts as soon as the ViewModel is built, before any screen collects uiState.
     */
    init {
        loadData()
    }

    fun getPostPagingDataFlow(
        tabItem: ClubHomePostListTabItem
    ): Flow<PagingData<ClubHomePostListItem>> {

        val postListFilterFlow =
            uiState.map { it.selectedFilter }.distinctUntilChanged()

        val postPagingListingFlow: Flow<VlumListing<ClubPostListItem>> =
            when (tabItem.tab) {
                ClubHomePostListTab.DEFAULT ->
                    postListFilterFlow.map { filter ->
                        val target = ClubHomePostListTarget.Default(clubId, filter)
                        // Each target keeps one listing for the life of the ViewModel, cached in
                        // _postPagingListMapFlow. Switching the filter back to an earlier value
                        // reuses the listing created before, so its pages are not fetched again.
                        _postPagingListMapFlow.value.getOrElse(target) {
                            val listing =
                                postRepo.getClubPostListing(viewModelScope, target)
                            _postPagingListMapFlow.update { old ->
                                old.toMutableMap().apply {
                                    put(target, listing)
                                }
                            }
                            listing
                        }
                    }

                ClubHomePostListTab.SUBSCRIPTION -> {
                    // The subscription tab has no filter. It uses a single fixed target that is
                    // created on first use and then emitted once through flowOf.
                    val target = ClubHomePostListTarget.Subscription(clubId)
                    val postPagingListing =
                        _postPagingListMapFlow.value.getOrElse(target) {
                            val listing =
                                postRepo.getClubPostListing(viewModelScope, target)
                            _postPagingListMapFlow.update { old ->
                                old.toMutableMap().apply {
                                    put(target, listing)
                                }
                            }
                            listing
                        }
                    flowOf(postPagingListing)
                }
            }

        // flatMapLatest drops the previous listing's paging data when the filter changes. Each
        // item is re-mapped whenever the club owner changes.
        return combine(
            postPagingListingFlow.flatMapLatest { it.pagingDataFlow },
            uiState.map { it.clubOwner }.distinctUntilChanged()
        ) { pagingData, clubOwner ->
            transformPostPagingData(pagingData, clubOwner)
        }
    }

    fun setListLoadingState(loadingState: PagingDataLoadingState) {
        // When listTarget is null the state is returned unchanged, so the loading state is dropped
        // rather than stored under a null key.
        _uiState.update {
            if (it.listTarget != null) {
                it.copy(
                    postPagingListStateMap = it.postPagingListStateMap.toMutableMap().apply {
                        put(it.listTarget, loadingState)
                    }
                )
            } else {
                it
            }
        }
    }

    fun getListLayoutManagerState(tab: ClubHomePostListTab): Parcelable? {
        return listLayoutManagerStateMap[tab]
    }

    /**
     * Passing null removes the saved state, so getListLayoutManagerState then returns null for
     * that tab.
     */
    fun setListLayoutManagerState(tab: ClubHomePostListTab, state: Parcelable?) {
        if (state != null) {
            listLayoutManagerStateMap[tab] = state
        } else {
            listLayoutManagerStateMap.remove(tab)
        }
    }

    /**
     * Events are held in a StateFlow, so the value has to be reset to null once handled. Otherwise
     * it would be redelivered to every new collector, for example after a rotation.
     */
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setSelectedTab(tab: ClubHomePostListTab) {
        _uiState.update {
            it.copy(
                selectedTab = tab
            )
        }
    }

    fun setSelectedFilter(filter: ClubHomeDefaultPostListFilter) {
        _uiState.update {
            it.copy(
                selectedFilter = filter
            )
        }
    }

    fun setEventHandled(event: VlumEvent) {
        eventRepo.setEventHandled(event)
    }

    internal suspend fun getClubHome(): GetClubHomeResult {
        return clubRepo.getClubHome(clubId).also {
            when (it) {
                is GetClubHomeResult.Succeeded -> {
                    _uiState.update { state ->
                        state.copy(
                            myMemberInfo = it.data.myMemberInfo,
                            clubInfo = it.data.clubInfo,
                            clubOwner = it.data.clubOwner,
                            noticeData = it.data.notice,
                            initialSettingsData = it.data.initialSettings,
                            isSubscriptionTabVisible = it.data.isSubscriptionTabVisible
                        )
                    }
                }

                is GetClubHomeResult.Failed -> {
                    showErrorMessage(it.description)
                }

                else -> {
                    // Nothing to do
                }
            }
        }
    }

    internal suspend fun getMe(): GetMeResult {
        return userRepo.getMe().also {
            when (it) {
                is GetMeResult.Succeeded -> {
                    _uiState.update { state ->
                        state.copy(me = it.me)
                    }
                }

                is GetMeResult.Failed -> {
                    showErrorMessage(it.description)
                }

                else -> {
                    // Nothing to do
                }
            }
        }
    }

    private fun loadData() {
        // Any running full load or background info load is cancelled first, so an older result
        // cannot overwrite the state of a newer request.
        loadDataJob?.cancel()
        loadInfoDataJob?.cancel()
        loadDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isLoadDataOnProgress = true) }

                // coroutineScope waits for every child launch, so isLoading stays true until the
                // club home, the user info and the join status have all finished. A failure in any child
                // cancels the others and reaches the catch below.
                coroutineScope {
                    launch { getClubHome() }
                    launch { getMe() }
                    launch { loadClubJoinStatus() }
                }
            } catch (e: CancellationException) {
                DlLog.i(TAG, "loadData cancelled", e)
            } catch (e: Exception) {
                DlLog.e(TAG, "loadData failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                // This runs on success, failure and cancellation alike, so the loading flag is
                // always cleared. Clearing loadDataJob is what lets loadInfoData run again
                // afterwards.
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
                loadDataJob = null
            }
        }
    }

    /**
     * Refresh the club info and my info in the background
     */
    private fun loadInfoData() {
        // If the loadData() work is in progress, there is no need to load the info
        if (loadDataJob != null) return
        // A newer info refresh replaces the older one. Unlike loadData, a failure here shows no
        // error message because the refresh runs in the background.
        loadInfoDataJob?.cancel()
        loadInfoDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                coroutineScope {
                    launch { getClubHome() }
                    launch { getMe() }
                }
            } catch (e: CancellationException) {
                DlLog.i(TAG, "loadInfoData cancelled", e)
            } catch (e: Exception) {
                DlLog.e(TAG, "loadInfoData failed", e)
                DlSentry.capture(e)
            } finally {
                loadInfoDataJob = null
            }
        }
    }

    fun refreshInfoData() {
        loadInfoData()
    }

    /**
     * refresh is optional on a listing, so listings without it are skipped.
     */
    private fun refreshAllPostPagingList() {
        _postPagingListMapFlow.value.values.forEach {
            it.refresh?.invoke()
        }
    }

    /**
     * This reloads the header data and every cached post list, not only the list of the selected
     * tab.
     */
    fun refreshAll() {
        loadData()
        refreshAllPostPagingList()
    }

    fun updatePost(post: ClubPostMeta) {
        // The update is applied to every cached listing, because the same post can appear under
        // several filters and in the subscription tab.
        _postPagingListMapFlow.value.values.forEach {
            it.modify?.invoke(
                VlumListingModification.Update(ClubPostListItem.Post(post))
            )
        }
    }

    fun deletePost(post: ClubPostMeta) {
        _postPagingListMapFlow.value.values.forEach {
            it.modify?.invoke(
                VlumListingModification.Delete(ClubPostListItem.Post(post))
            )
        }
    }

    fun hidePost(post: ClubPostMeta) {
        // Hiding is the same as deleting from the locally cached lists. No server call is made
        // here.
        deletePost(post)
    }

    fun showPostListFilterDialog() {
        _uiStateEvent.value = ClubHomeUiStateEvent.ShowPostListFilterDialog(
            uiState.value.getPostListFilterDialogData()
        )
    }

    fun openEditor() {
        _uiStateEvent.value = ClubHomeUiStateEvent.GoToEditor(EditorConfig.Create(clubId))
    }

    fun onClickMemberCountLayout() {
        ifClubJoined {
            goToClubMemberList()
        }
    }

    private fun goToClubMemberList() {
        _uiStateEvent.value = ClubHomeUiStateEvent.GoToClubMemberList(clubId)
    }

    fun showClubJoinDialog() {
        _uiStateEvent.value = ClubHomeUiStateEvent.ShowClubJoinDialog(clubId)
    }

    fun showMakePublicDialog() {
        _uiStateEvent.value = ClubHomeUiStateEvent.ShowMakePublicDialog
    }

    private fun ifClubJoined(
        callback: () -> Unit
    ) {
        // isJoined is nullable. While it is unknown (null), nothing happens, so a tap before the
        // join status loads is ignored.
        when (uiState.value.isJoined) {
            true -> {
                callback()
            }

            false -> {
                showClubJoinDialog()
            }

            else -> {
                // Nothing to do
            }
        }
    }

    private fun ifClubJoinedAndSubscribed(
        item: ClubHomePostListItem.Post,
        callback: () -> Unit
    ) {
        val state = uiState.value

        // Order of checks: a non-member is asked to join first. A free post runs the callback. A
        // subscription post runs it only for the owner or an active subscriber, and anyone else is
        // sent to subscription. If any flag is still null, no branch matches and nothing happens.
        if (state.isJoined == false) {
            showClubJoinDialog()
        } else if (state.isJoined == true &&
            item.isSubscriptionPost.not()
        ) {
            callback()
        } else if (state.isJoined == true &&
            item.isSubscriptionPost &&
            state.isOwner == false &&
            state.hasActiveSubscription == false
        ) {
            openSubscription()
        } else if (state.isJoined == true &&
            item.isSubscriptionPost &&
            (state.isOwner == true || state.hasActiveSubscription == true)
        ) {
            callback()
        }
    }

    fun onClickSettingsButton() {
        ifClubJoined {
            _uiStateEvent.value = ClubHomeUiStateEvent.GoToClubSettingHome(clubId)
        }
    }

    fun goToClubPostDetail(item: ClubHomePostListItem.Post) {
        _uiStateEvent.value = ClubHomeUiStateEvent.GoToClubPostDetail(item.post.postId)
    }

    fun goToClubPostDetail(item: ClubPostMeta) {
        _uiStateEvent.value = ClubHomeUiStateEvent.GoToClubPostDetail(item.postId)
    }

    fun goToClubMemberProfile(item: ClubHomePostListItem.Post) {
        _uiStateEvent.value =
            ClubHomeUiStateEvent.GoToClubMemberProfile(item.post.author.clubMemberId)
    }

    fun goToClubNoticeList() {
        _uiStateEvent.value = ClubHomeUiStateEvent.GoToClubNoticeList(clubId)
    }

    /**
     * Show club joined message
     */
    private fun showClubJoinedMessage() {
        showInfoMessage(
            app.getString(R.string.club_join_result_joined_snack_bar_desc)
        )
    }

    /**
     * Show club leaved message
     */
    private fun showClubLeavedMessage() {
        showInfoMessage(
            app.getString(R.string.club_join_result_leaved_snack_bar_desc)
        )
    }

    /**
     * Show screen for share deeplink
     */
    fun share() {
        // Sharing does nothing until shareUrl is known.
        val shareLink = uiState.value.shareUrl ?: return
        _uiStateEvent.value = ClubHomeUiStateEvent.Share(shareLink)
    }

    /**
     * Quit club home
     */
    fun quit() {
        _uiStateEvent.value = ClubHomeUiStateEvent.Quit
    }

    internal fun likePost(postId: String, isLiked: Boolean) {
        likeRepo.requestLikePost(viewModelScope, postId, isLiked)
    }

    /**
     * Toggle the like status of post
     */
    fun togglePostLike(item: ClubHomePostListItem.Post) {
        // The callback receives the inverse of the current isLiked value. For example, a post
        // shown as liked sends isLiked = false.
        ifClubJoinedAndSubscribed(item) {
            likePost(item.post.postId, !item.post.isLiked)
        }
    }

    /**
     * When the user clicks on the link on the profile description
     */
    fun openLinkOnProfileDescription(uri: Uri) {
        getMixpanel().track(
            app,
            ClickBioLinkAnalyticsData(clubId, uri.toString()).toMixpanelEvent()
        )

        _uiStateEvent.value = ClubHomeUiStateEvent.OpenCustomTab(uri)
    }

    fun setProfileDescriptionExpandable(isExpandable: Boolean) {
        _uiState.update {
            it.copy(
                isProfileDescriptionExpandable = isExpandable
            )
        }
    }

    fun expandProfileDescription() {
        _uiState.update {
            it.copy(
                isProfileDescriptionExpanded = true
            )
        }
    }

    fun setVisibleTabItems(items: Set<ClubHomePostListTabItem>) {
        _uiState.update {
            it.copy(
                currentVisibleTabItems = items
            )
        }
    }

    fun setToolbarCollapsed(isCollapsed: Boolean) {
        _uiState.update {
            it.copy(
                isToolbarCollapsed = isCollapsed
            )
        }
    }

    /** Open the subscription screen with bridge */
    fun openSubscription() {
        getMixpanel().track(
            app,
            EnterSubscriptionAnalyticsData(clubId).toMixpanelEvent()
        )

        // The deeplink back to this club home is passed as the callback, so the subscription page
        // can return to this screen.
        val callbackUrl = VlumUrl.buildClubHomeDeeplink(clubId)
        openCustomTabWithBridge(path = VlumUrl.buildSubscriptionPath(clubId, callbackUrl))
    }

    /**
     * Open the payment method management page with bridge.
     */
    fun openPaymentMethodManagement() {
        openCustomTabWithBridge(path = "/mypage/pay/cards")
    }

    private fun openCustomTabWithBridge(path: String) {
        // If the bridge URI cannot be built, no custom tab is opened and no message is shown.
        val uri = bridgeRepo.buildBridgeUriOrNull(path) ?: return
        _uiStateEvent.value = ClubHomeUiStateEvent.OpenCustomTab(uri)
    }

    fun showSubscriptionStatusDialog() {
        // The dialog is skipped while no subscription data is available.
        val subscription = uiState.value.clubHomeSubscriptionStatusDialogData ?: return
        _uiStateEvent.value = ClubHomeUiStateEvent.ShowSubscriptionStatusDialog(subscription)
    }

    private fun showSubscriptionStatusDialog(data: ClubHomeSubscriptionStatusDialogData) {
        _uiStateEvent.value = ClubHomeUiStateEvent.ShowSubscriptionStatusDialog(data)
    }

    fun onClubJoinedEventReceived(result: JoinClubResult.Succeeded) {
        val lastSubscription = result.me.lastSubscription
        val subscription = lastSubscription?.subscription
        // A member who rejoins with a subscription whose stop has been requested sees the
        // subscription status dialog instead of the usual joined message.
        if (subscription?.status is SubscriptionStatus.Active.StopRequested) {
            showSubscriptionStatusDialog(ClubHomeSubscriptionStatusDialogData(lastSubscription))
        } else {
            showClubJoinedMessage()
        }
    }

    fun onClubLeavedEventReceived() {
        showClubLeavedMessage()
    }

    class Factory(
        private val app: Application,
        private val clubId: String,
        private val userRepo: UserRepository,
        private val clubRepo: ClubRepository,
        private val postRepo: PostRepository,
        private val likeRepo: LikeRepository,
        private val eventRepo: EventRepository,
        private val bridgeRepo: BridgeRepository
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because this factory always builds a ClubHomeViewModel, whatever
         * modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubHomeViewModel(
                app,
                clubId,
                userRepo,
                clubRepo,
                postRepo,
                likeRepo,
                eventRepo,
                bridgeRepo
            ) as T
        }
    }

    companion object {

        private const val TAG = "ClubHomeVM"
    }
}
