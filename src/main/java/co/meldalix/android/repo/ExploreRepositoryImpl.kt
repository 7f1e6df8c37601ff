/*
 * Loads explore-home data from the API in two forms: a one-shot fetch that maps the response into
 * banners and joined clubs, and a paged club listing. The listing wraps a local fetch function in
 * a pager. Each fetch publishes loading, success, empty or failure states to a shared state flow.
 * The returned refresh callback invalidates the most recently created paging source.
 */
package co.meldalix.android.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.meldalix.android.data.api.VlumExploreApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.ui.model.explore.GetExploreHomeDataResult
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import co.meldalix.android.utils.common.paging.VlumListing
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class ExploreRepositoryImpl(
  private val exploreApi: VlumExploreApi,
) : ExploreRepository {

  companion object {
    private const val TAG = "ExploreRepoImpl"
  }

  /**
   * Runs on the IO dispatcher. Banner items that map to null are dropped, while every joined club
   * is kept. API errors carry the server's description, and any other response fails without one.
   */
  override suspend fun getExploreHomeData(): GetExploreHomeDataResult = withContext(Dispatchers.IO) {
    when (val resp = exploreApi.fetchExploreData()) {
      is NetworkResponse.Success -> GetExploreHomeDataResult.Succeeded(
        bigBannerList = resp.body.topCarouselItems.mapNotNull { it.toExploreHomeBigBannerItem() },
        joinedClubList = resp.body.joinedClubs.map { it.toExploreHomeClubItem() },
      )
      is NetworkResponse.ApiError -> GetExploreHomeDataResult.Failed(resp.body.desc)
      else -> GetExploreHomeDataResult.Failed()
    }
  }

  override fun getExploreHomeClubListing(defaultScope: CoroutineScope): VlumListing<ExploreHomeClubItem> {
    val loadingState = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
    // Holds the latest source the pager created, so the refresh lambda invalidates the current
    // source rather than a stale one.
    var pagingSource: VlumPagingSource<ExploreHomeClubItem>? = null

    suspend fun fetch(cursor: String?): PagingSourceFetchResponse<ExploreHomeClubItem> {
      loadingState.emit(PagingDataLoadingState.Loading)
      return when (val resp = exploreApi.fetchExploreHomeClubs(nextCursor = cursor)) {
        is NetworkResponse.Success -> {
          val items = resp.body.list.map { it.toExploreHomeClubItem() }
          // If API result is empty in initial load, assume that result doesn't exist
          val state = if (cursor == null && items.isEmpty()) {
            PagingDataLoadingState.SuccessEmpty
          } else {
            PagingDataLoadingState.Success
          }
          loadingState.emit(state)
          PagingSourceFetchResponse(items, resp.body.nextCursor)
        }
        is NetworkResponse.ApiError -> {
          loadingState.emit(PagingDataLoadingState.Failed(resp.body.desc))
          // A null next cursor stops further loading after a failure.
          PagingSourceFetchResponse(emptyList(), null)
        }
        else -> {
          loadingState.emit(PagingDataLoadingState.Failed())
          PagingSourceFetchResponse(emptyList(), null)
        }
      }
    }

    val flow = Pager(
      config = PagingConfig(
        pageSize = 20,
      ),
      pagingSourceFactory = {
        VlumPagingSource(::fetch).also { pagingSource = it }
      },
    ).flow.cachedIn(defaultScope)

    // Until the pager creates its first source, refresh does nothing.
    return VlumListing(flow, loadingState, { pagingSource?.invalidate() })
  }
}
