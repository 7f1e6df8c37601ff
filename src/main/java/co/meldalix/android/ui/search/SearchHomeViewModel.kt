/*
 * Backs a search screen: each search() call pushes a keyword event that is trimmed, deduplicated
 * and debounced, then resolved to a paging listing reused per keyword or fetched from
 * SearchRepository. The current listing's paging data is exposed directly, and its loading state
 * is merged into uiState. Navigation and quit requests travel as an event field in the UI state
 * until setUiStateEventHandled clears it.
 */
package co.meldalix.android.ui.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.meldalix.android.repo.SearchRepository
import co.meldalix.android.ui.model.search.SearchEvent
import co.meldalix.android.ui.model.search.SearchHomeEvent
import co.meldalix.android.ui.model.search.SearchHomeResultListItem
import co.meldalix.android.ui.model.search.SearchHomeUiState
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.VlumListing
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SearchHomeViewModel(
    app: Application,
    searchRepo: SearchRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "SearchHomeVM"
    }

    class Factory(
        private val app: Application,

        private val searchRepo: SearchRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchHomeViewModel(app, searchRepo) as T
        }
    }

    /**
     * Starts with a blank keyword, which the debounce rule below lets through without delay.
     */
    private val searchEvent: MutableStateFlow<SearchEvent> = MutableStateFlow(
        SearchEvent(keyword = "", isSearchAction = false)
    )

    /// 기존에 검색한 keyword와 맵핑된 paging list.
    /// 이미 검색된 결과 리스트를 맵으로 캐싱한다.
    private val resultPagingListMap: MutableMap<String, VlumListing<SearchHomeResultListItem>> =
        mutableMapOf()

    /**
     * distinctUntilChanged compares the trimmed copy, so "cat " followed by "cat" with the same
     * isSearchAction is emitted once.
     */
    @OptIn(FlowPreview::class)
    private val resultPagingListFlow: StateFlow<VlumListing<SearchHomeResultListItem>?> =
        searchEvent.mapNotNull { event ->
            event.copy(keyword = event.keyword.trim())
        }.distinctUntilChanged().debounce {
            // Only typing an uncached, non-blank keyword waits: "ca" typed waits 700 ms and is
            // dropped if "cat" arrives sooner, while a search action or a cached keyword resolves
            // at once.
            if (it.keyword.isNotBlank()
                && it.isSearchAction == false
                && resultPagingListMap.containsKey(it.keyword) == false
            ) {
                700L
            } else {
                0L
            }
        }.map {
            // The cache lives outside the flow, so entries survive WhileSubscribed stopping and
            // restarting the upstream.
            var pagingList = resultPagingListMap[it.keyword]
            val isCached = pagingList != null
            DlLog.d(TAG, "getSearchClubPagingList, event: $it, isCached: $isCached")
            if (pagingList == null) {
                // The listing is built in viewModelScope, so it outlives this collection and can
                // be reused from the map.
                pagingList = searchRepo.getSearchClubPagingList(
                    defaultScope = viewModelScope,
                    keyword = it.keyword,
                )
                resultPagingListMap[it.keyword] = pagingList
            }
            pagingList
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    @OptIn(ExperimentalCoroutinesApi::class)
    val resultPagingDataFlow: Flow<PagingData<SearchHomeResultListItem>> =
        resultPagingListFlow.filterNotNull().flatMapLatest {
            // flatMapLatest cancels collection of the previous keyword's paging data when a new
            // listing arrives.
            it.pagingDataFlow
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val resultPagingListStateFlow: Flow<PagingDataLoadingState> =
        resultPagingListFlow.filterNotNull().flatMapLatest {
            it.loadingStateFlow
        }

    private val _uiState: MutableStateFlow<SearchHomeUiState> = MutableStateFlow(
        SearchHomeUiState()
    )

    /**
     * combine emits only after the listing's loading state has emitted once; until then
     * subscribers see the default SearchHomeUiState.
     */
    val uiState: StateFlow<SearchHomeUiState> = resultPagingListStateFlow.combine(
        _uiState.asStateFlow()
    ) { state, uiState ->
        uiState.copy(resultPagingListState = state)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SearchHomeUiState()
    )

    fun search(event: SearchEvent) {
        // The raw, untrimmed keyword is kept as the input text, while the pipeline works on the
        // trimmed copy.
        _uiState.update {
            it.copy(searchKeywordInput = event.keyword)
        }
        searchEvent.value = event
    }

    fun goToClubHome(item: SearchHomeResultListItem.Club) {
        _uiState.update {
            // The event stays in the state until setUiStateEventHandled clears it.
            it.copy(event = SearchHomeEvent.GoToClubHome(item.clubId))
        }
    }

    fun quit() {
        _uiState.update {
            it.copy(event = SearchHomeEvent.Quit)
        }
    }

    fun setUiStateEventHandled() {
        // Without this reset, a later unrelated state change would re-deliver the same navigation
        // event.
        _uiState.update {
            it.copy(event = null)
        }
    }
}
