/*
 * Loads one page of a club's hidden posts for a paging source, keyed by a string cursor, and
 * reports progress through a shared loading state. Each call first signals Loading, then maps the
 * response to Success, SuccessEmpty or Failed. Failures still return a page, so callers learn of
 * errors only from the state flow.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ClubHiddenPostsFetch(
    private val loadingState: MutableStateFlow<PagingDataLoadingState>,
    private val repo: PostRepositoryImpl,
    private val clubId: String
) : suspend (String?) -> PagingSourceFetchResponse<ClubPostListItem.Post> {

    override suspend fun invoke(cursor: String?): PagingSourceFetchResponse<ClubPostListItem.Post> {
        loadingState.emit(PagingDataLoadingState.Loading)

        when (val response = repo.api.fetchClubHiddenPosts(clubId, cursor)) {
            is NetworkResponse.Success -> {
                val list = response.body.list.map { ClubPostListItem.Post(it.toClubPost()) }
                // SuccessEmpty only when the first page (null cursor) comes back empty; an empty
                // later page still counts as Success.
                loadingState.emit(
                    if (cursor == null && response.body.list.isEmpty())
                        PagingDataLoadingState.SuccessEmpty else PagingDataLoadingState.Success
                )
                return PagingSourceFetchResponse(
                    data = list,
                    nextCursor = response.body.nextCursor
                )
            }

            is NetworkResponse.ApiError -> {
                DlLog.e("PostRepoImpl", "getClubHiddenPostPagingList failed, api, ${response.body.desc}")
                loadingState.emit(PagingDataLoadingState.Failed(response.body.desc))
            }

            else -> {
                DlLog.e("PostRepoImpl", "getClubHiddenPostPagingList failed")
                loadingState.emit(PagingDataLoadingState.Failed())
            }
        }

        // Reached only on failure: an empty page with no next cursor, not an exception.
        return PagingSourceFetchResponse(emptyList(), null)
    }
}
