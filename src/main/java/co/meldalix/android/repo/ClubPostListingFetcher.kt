/*
 * Loads one page of club posts for a paging source and reports progress through a loading-state
 * flow shared with the caller. Each call marks the state Loading, calls the injected API with the
 * cursor, and then either maps the response into Post items with the next cursor or logs the
 * failure. On failure it returns an empty page with no next cursor. Observers of the flow can
 * follow loading, empty, success and failure without touching the paged data.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.model.FetchClubPostListing
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse

import kotlinx.coroutines.flow.MutableStateFlow

internal class ClubPostListingFetcher(
    private val loadingState: MutableStateFlow<PagingDataLoadingState>,
    private val fetchApi: suspend (cursor: String?) -> NetworkResponse<FetchClubPostListing, ApiError>,
) : suspend (String?) -> PagingSourceFetchResponse<ClubPostListItem> {
    override suspend fun invoke(cursor: String?): PagingSourceFetchResponse<ClubPostListItem> {
        // Emitted before the request so observers see Loading even when the call later fails.
        loadingState.emit(PagingDataLoadingState.Loading)
        return when (val apiResponse = fetchApi(cursor)) {
            is NetworkResponse.Success -> PagingSourceFetchResponse<ClubPostListItem>(
                data = apiResponse.body.list.map { item -> ClubPostListItem.Post(item.toClubPost()) },
                nextCursor = apiResponse.body.nextCursor,
            ).also {
                // An empty first page means the listing has no posts at all
                if (cursor == null && apiResponse.body.list.isEmpty()) {
                    loadingState.emit(PagingDataLoadingState.SuccessEmpty)
                } else {
                    // An empty later page, with a non-null cursor, still counts as Success because
                    // earlier pages already loaded posts.
                    loadingState.emit(PagingDataLoadingState.Success)
                }
            }
            is NetworkResponse.ApiError -> {
                DlLog.e(
                    "PostRepoImpl",
                    "getClubPostListing failed, api, ${apiResponse.body.desc}",
                )
                loadingState.emit(
                    PagingDataLoadingState.Failed(
                        apiResponse.body.desc,
                    ),
                )
                // With no next cursor, the paging source has nothing further to request after this
                // failure.
                PagingSourceFetchResponse(emptyList(), null)
            }
            else -> {
                // Covers any NetworkResponse other than Success and ApiError; there is no
                // description here, so Failed carries no message.
                DlLog.e("PostRepoImpl", "getClubPostListing failed")
                loadingState.emit(PagingDataLoadingState.Failed())
                PagingSourceFetchResponse(emptyList(), null)
            }
        }
    }
}
