/*
 * Backs a club's member-list screen: it loads the club's info once at creation and exposes a
 * searchable, paged member list. Keywords typed into searchInputBinding or passed to search() go
 * into searchEvent. From there they are trimmed, deduplicated and debounced, then mapped to a
 * VlumListing cached per keyword. listPagingDataFlow turns that listing's paging data into
 * ClubHomeMemberListItem values for the UI. Navigation and message events sit in nullable
 * StateFlows until the UI clears them through the matching handled method.
 */
package co.meldalix.android.ui.club.memberList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.SearchRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem
import co.meldalix.android.ui.model.club.memberList.ClubMemberListUiState
import co.meldalix.android.ui.model.club.memberList.ClubMemberListUiStateEvent
import co.meldalix.android.ui.model.search.SearchClubMemberResultListItem
import co.meldalix.android.ui.model.search.SearchEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.VlumListing
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class ClubMemberListViewModel(
    private val app: Application,
    val clubId: String,
    private val clubRepo: ClubRepository,
    private val searchRepo: SearchRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubMemberListVM"
    }

    private var loadDataJob: Job? = null

    /**
     * Every setValue on this LiveData, including one from two-way binding, also starts a
     * non-action search with the raw text; a null value is stored but starts no search.
     */
    val searchInputBinding = object : MutableLiveData<String>("") {
        override fun setValue(value: String?) {
            super.setValue(value)
            value?.also {
                search(SearchEvent(value, false))
            }
        }
    }

    private val searchEvent = MutableStateFlow(SearchEvent("", false))

    /**
     * Keyed by the trimmed keyword, so typing "ann " and later "ann" reuse the same listing and
     * its already loaded pages.
     */
    internal val resultPagingListMap = mutableMapOf<String, VlumListing<SearchClubMemberResultListItem>>()

    /**
     * distinctUntilChanged compares whole events, so "ann" typed and then "ann" with
     * isSearchAction true are both let through.
     */
    val listPagingListFlow: StateFlow<VlumListing<SearchClubMemberResultListItem>?> = searchEvent
        .mapNotNull { it.copy(keyword = it.keyword.trim()) }
        .distinctUntilChanged()
        // Only typed, uncached keywords are debounced; explicit searches and cached results go through at once
        .debounce {
            // For example, typing an uncached "ann" waits 700 ms, so each further keystroke
            // restarts the wait. A blank keyword, an explicit search action or a keyword already
            // in the cache passes at 0 ms.
            if (it.keyword.isNotBlank() && it.isSearchAction.not() && resultPagingListMap.containsKey(it.keyword).not()) 700L else 0L
        }
        .map { event ->
            val isCached = resultPagingListMap.containsKey(event.keyword)

            DlLog.d(TAG, "getSearchClubPagingList, event: $event, isCached: $isCached")

            // A new listing is bound to viewModelScope, so its paging work lives as long as this
            // ViewModel rather than the collector.
            resultPagingListMap.getOrPut(event.keyword) {
                searchRepo.getSearchClubMemberPagingList(viewModelScope, clubId, event.keyword)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val listPagingDataFlow: Flow<PagingData<ClubHomeMemberListItem>> = listPagingListFlow
        .filterNotNull()
        .flatMapLatest {
            // flatMapLatest drops the previous keyword's paging stream as soon as a new listing
            // arrives, so stale pages are not emitted.
            it.pagingDataFlow.map { pagingData ->
                pagingData.map { item ->
                    when (item) {
                        is SearchClubMemberResultListItem.Member -> ClubHomeMemberListItem.Member(item.member)
                        is SearchClubMemberResultListItem.Empty -> ClubHomeMemberListItem.Empty(item.keyword)
                    }
                }
            }
        }

    /**
     * Follows the loading state of whichever listing is current, switching with each new keyword.
     */
    private val listPagingDataStateFlow: Flow<PagingDataLoadingState> = listPagingListFlow
        .filterNotNull()
        .flatMapLatest {
            it.loadingStateFlow
        }

    private val _uiState = MutableStateFlow(ClubMemberListUiState(clubId))
    val uiState = _uiState.asStateFlow()

    private val _uiStateEvent = MutableStateFlow<ClubMemberListUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent: MutableStateFlow<DefaultUiStateMessageEvent?> = MutableStateFlow(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()

    init {
        loadData()
    }

    /**
     * Replaces any message still unconsumed; the UI clears it with setMessageEventHandled.
     */
    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(
        message: String? = null
    ) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    /**
     * Sets the event directly; trimming, debounce and caching happen in listPagingListFlow.
     */
    fun search(event: SearchEvent) {
        searchEvent.value = event
    }

    private fun loadData() {
        // Cancelling first keeps at most one club-info load running at a time.
        loadDataJob?.cancel()

        loadDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update {
                it.copy(
                    isLoadDataOnProgress = true
                )
            }
            try {
                val result = clubRepo.getClubInfo(clubId)

                // A result that is neither Succeeded nor Failed changes nothing but the progress
                // flag.
                if (result is GetClubInfoResult.Succeeded) {
                    val clubInfo = result.clubInfo

                    _uiState.update {
                        it.copy(
                            clubInfo = clubInfo
                        )
                    }

                } else if (result is GetClubInfoResult.Failed) {
                    showErrorMessage(result.description)
                }
            } catch (e: CancellationException) {
                DlLog.i(TAG, "loadData cancelled", e)
            } catch (e: Exception) {
                DlLog.e(TAG, "loadData failed", e)
                DlSentry.capture(e)

                showErrorMessage()
            } finally {
                // Runs on success, failure and cancellation alike, so the progress flag is always
                // reset.
                _uiState.update {
                    it.copy(
                        isLoadDataOnProgress = false
                    )
                }
            }
        }
    }

    /**
     * The event stays set until setUiStateEventHandled; a second call before that replaces the
     * first.
     */
    fun goToMemberProfile(clubMemberId: String) {
        ClubMemberListUiStateEvent.GoToMemberProfile(clubMemberId).also {
            _uiStateEvent.value = it
        }
    }

    fun quit() {
        ClubMemberListUiStateEvent.Quit.also {
            _uiStateEvent.value = it
        }
    }

    /**
     * Passes its fixed arguments through to the constructor.
     */
    class Factory(
        private val app: Application,
        private val clubId: String,
        private val clubRepo: ClubRepository,
        private val searchRepo: SearchRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ClubMemberListViewModel whatever modelClass is requested, via an unchecked
            // cast.
            return ClubMemberListViewModel(app, clubId, clubRepo, searchRepo) as T
        }
    }
}
