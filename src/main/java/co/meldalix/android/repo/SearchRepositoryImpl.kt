/*
 * Builds paged club and club-member search results. Each listing method defines a suspend fetch
 * lambda that takes a cursor key, which is null for the first page. The lambda calls an API, maps
 * the response body to UI list items and publishes a loading state. A Pager wraps that lambda in a
 * VlumPagingSource and caches its flow in the caller's scope, and the method returns it together
 * with the state flow and a refresh action. The member listing delegates to one of two private
 * helpers, and each helper returns the page paired with the state to publish. Errors are logged
 * and yield an empty page with no cursor.
 */
package co.meldalix.android.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.meldalix.android.data.api.VlumClubMemberApi
import co.meldalix.android.data.api.VlumSearchApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.ui.model.search.SearchClubMemberResultListItem
import co.meldalix.android.ui.model.search.SearchHomeResultListItem
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import co.meldalix.android.utils.common.paging.VlumListing
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Uses the search API for club and member searches, and the member API for listing every member of
 * a club when no keyword is given.
 */
class SearchRepositoryImpl(
    private val api: VlumSearchApi,
    private val clubMemberApi: VlumClubMemberApi
) : SearchRepository {

    override fun getSearchClubPagingList(
        defaultScope: CoroutineScope,
        keyword: String
    ): VlumListing<SearchHomeResultListItem> {
        // One flow per listing, starting at Init. Every fetch of every paging source made by the
        // factory writes to it, so it shows the most recent load.
        val loadingState = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        val fetch: suspend (String?) -> PagingSourceFetchResponse<SearchHomeResultListItem> = { key ->
            loadingState.emit(PagingDataLoadingState.Loading)
            when (val response = api.searchClub(keyword = keyword, nextCursor = key)) {
                is NetworkResponse.Success -> {
                    val list = buildList {
                        // Added unconditionally on each fetch, so every page, not only the first,
                        // starts with an Info item carrying the total count.
                        add(SearchHomeResultListItem.Info(response.body.count))
                        // The Empty placeholder appears only on a first page (key == null) that
                        // has no results. An empty later page holds just the Info item.
                        if (key == null && response.body.list.isEmpty()) add(SearchHomeResultListItem.Empty(keyword = keyword))
                        else addAll(response.body.list.map { SearchHomeResultListItem.Club(it.toClub()) })
                    }
                    // Uses the same first-page test as the list. For example, the first page with
                    // zero clubs gives SuccessEmpty, while a second page with zero clubs gives
                    // Success.
                    loadingState.emit(
                        if (key == null && response.body.list.isEmpty()) PagingDataLoadingState.SuccessEmpty
                        else PagingDataLoadingState.Success
                    )
                    // The response's nextCursor is handed back as the key for the next load.
                    PagingSourceFetchResponse(list, response.body.nextCursor)
                }
                is NetworkResponse.ApiError -> {
                    DlLog.e(TAG, "getSearchClubPagingList, fetch failed, api, ${response.body.desc}")
                    // The server's description is carried into Failed so observers can show it.
                    loadingState.emit(PagingDataLoadingState.Failed(response.body.desc))
                    PagingSourceFetchResponse(emptyList(), null)
                }
                else -> {
                    DlLog.e(TAG, "getSearchClubPagingList, fetch failed")
                    loadingState.emit(PagingDataLoadingState.Failed())
                    PagingSourceFetchResponse(emptyList(), null)
                }
            }
        }
        // Captures the latest source created by the factory, so refresh invalidates the current
        // one. It stays null until the Pager first builds a source, and until then refresh does
        // nothing.
        var pagingSource: VlumPagingSource<SearchHomeResultListItem>? = null
        return VlumListing(
            pagingDataFlow = Pager(
                config = PagingConfig(pageSize = 15),
                pagingSourceFactory = { VlumPagingSource(fetch).also { pagingSource = it } }
            ).flow
                .cachedIn(defaultScope),
            loadingStateFlow = loadingState,
            refresh = { pagingSource?.invalidate() }
        )
    }

    override fun getSearchClubMemberPagingList(
        defaultScope: CoroutineScope,
        clubId: String,
        keyword:String
    ): VlumListing<SearchClubMemberResultListItem> {
        val loadingState = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        val fetch: suspend (String?, ) -> PagingSourceFetchResponse<SearchClubMemberResultListItem> =
            { key ->
                loadingState.emit(PagingDataLoadingState.Loading)
                // A blank keyword lists all club members instead of searching
                val (response, state) = if(keyword.isNotBlank()) {
                    // The same key is passed twice: as key for the first-page test and as cursor
                    // for the request.
                    searchClubMemberPagingSource(clubId, keyword, key,key)
                } else {
                    fetchClubMemberPagingSource(clubId,key,key)
                }
                loadingState.value = state
                response
            }

        var pagingSource: VlumPagingSource<SearchClubMemberResultListItem>? = null

        return VlumListing(
            pagingDataFlow = Pager(
                config = PagingConfig(pageSize = 15),
                pagingSourceFactory = {
                    VlumPagingSource(fetch).also { pagingSource = it }
                }
            ).flow
                .cachedIn(defaultScope),
            loadingStateFlow = loadingState,
            refresh = { pagingSource?.invalidate() }
        )
    }

    /**
     * Returns the state instead of writing it, which leaves publishing to the fetch lambda that
     * owns the flow.
     */
    private suspend fun searchClubMemberPagingSource(
        clubId: String,
        keyword: String,
        key: String?,
        cursor: String?
    ): Pair<PagingSourceFetchResponse<SearchClubMemberResultListItem>, PagingDataLoadingState> {
        return when (val response = api.searchClubMember(
            clubId = clubId,
            keyword = keyword,
            nextCursor = cursor
        )) {
            is NetworkResponse.Success -> {
                val list = buildList {
                    // An empty first page becomes a single Empty item carrying the keyword. An
                    // empty later page yields an empty list.
                    if (key == null && response.body.list.isEmpty()) add(
                        SearchClubMemberResultListItem.Empty(
                            keyword = keyword
                        )
                    )
                    else addAll(response.body.list.map {
                        SearchClubMemberResultListItem.Member(
                            it.toClubMember()
                        )
                    })
                }
                // The state is SuccessEmpty only for an empty first page; every other success is
                // Success.
                Pair(
                    PagingSourceFetchResponse(
                        list,
                        response.body.nextCursor
                    ),
                    if (key == null && response.body.list.isEmpty()) PagingDataLoadingState.SuccessEmpty else PagingDataLoadingState.Success
                )

            }
            is NetworkResponse.ApiError -> {
                DlLog.e(TAG, "searchClubMemberPagingSource, fetch failed, api, ${response.body.desc}")
                Pair(
                    PagingSourceFetchResponse(emptyList(), null),
                    PagingDataLoadingState.Failed(response.body.desc)
                )
            }
            else -> {
                DlLog.e(TAG, "searchClubMemberPagingSource, fetch failed")
                Pair(
                    PagingSourceFetchResponse(emptyList(), null), PagingDataLoadingState.Failed()
                )
            }
        }
    }

    private suspend fun fetchClubMemberPagingSource(
        clubId: String,
        key: String?,
        cursor: String?
    ): Pair<PagingSourceFetchResponse<SearchClubMemberResultListItem>, PagingDataLoadingState> {
        // Lists members without filtering, through the member API rather than the search API.
        return when (val response = clubMemberApi.fetchClubMembers(
            clubId = clubId,
            nextCursor = cursor
        )) {
            is NetworkResponse.Success -> {
                // Unlike the search helper, this never adds an Empty item. An empty first page
                // gives an empty list, and only the SuccessEmpty state marks it.
                val list = buildList {
                    addAll(response.body.list.map {
                        SearchClubMemberResultListItem.Member(
                            it.toClubMember()
                        )
                    })
                }
                Pair(
                    PagingSourceFetchResponse(
                        list,
                        response.body.nextCursor
                    ),
                    if (key == null && response.body.list.isEmpty()) PagingDataLoadingState.SuccessEmpty else PagingDataLoadingState.Success
                )

            }
            is NetworkResponse.ApiError -> {
                DlLog.e(TAG, "fetchClubMemberPagingSource, fetch failed, api, ${response.body.desc}")
                Pair(
                    PagingSourceFetchResponse(emptyList(), null),
                    PagingDataLoadingState.Failed(response.body.desc)
                )
            }
            else -> {
                DlLog.e(TAG, "fetchClubMemberPagingSource, fetch failed")
                Pair(
                    PagingSourceFetchResponse(emptyList(), null), PagingDataLoadingState.Failed()
                )
            }
        }
    }

    companion object {
        /**
         * Log tag used by every DlLog.e call in this class.
         */
        private const val TAG = "SearchRepoImpl"
    }
}
