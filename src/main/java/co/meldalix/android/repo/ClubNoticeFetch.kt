/*
 * Loads one page of a club's notices for a cursor and turns the response body into list items.
 * Along the way it publishes loading, success, empty or failure state on the shared flow. Every
 * failure yields an empty page with a null next cursor.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal class ClubNoticeFetch(
    private val loadingState: MutableStateFlow<PagingDataLoadingState>,
    private val repo: PostRepositoryImpl,
    private val clubId: String,
) {

    suspend operator fun invoke(
        cursor: String?
    ): PagingSourceFetchResponse<ClubPostListItem.Post> {
        // Loading is emitted before the request, so observers can show progress while the call
        // suspends.
        loadingState.emit(PagingDataLoadingState.Loading)

        repo.apply {
            // api is reached through repo, which apply makes the receiver here.
            when (val response = api.fetchClubNotice(clubId, cursor)) {
                is NetworkResponse.Success -> {
                    val items = response.body.list.map {
                        val post = it.toClubPost()
                        ClubPostListItem.Post(post = post)
                    }

                    when {
                        // Empty is reported only for the first page (null cursor). A later page
                        // with zero items, for example at cursor "abc", still counts as Success.
                        cursor == null && items.isEmpty() -> loadingState.emit(PagingDataLoadingState.SuccessEmpty)
                        else -> loadingState.emit(PagingDataLoadingState.Success)
                    }

                    // nextCursor from the body is passed through as the key for the following
                    // load.
                    return PagingSourceFetchResponse(items, response.body.nextCursor)
                }

                is NetworkResponse.ApiError -> {
                    DlLog.e("PostRepoImpl", "getClubNoticeListing failed, api, " + response.body.name)
                    loadingState.emit(PagingDataLoadingState.Failed(response.body.desc))
                    return PagingSourceFetchResponse(emptyList(), null)
                }

                else -> {
                    DlLog.e("PostRepoImpl", "getClubNoticeListing failed")
                    loadingState.emit(PagingDataLoadingState.Failed())
                }
            }
        }

        return PagingSourceFetchResponse(emptyList(), null)
    }
}
