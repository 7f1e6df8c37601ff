/*
 * Holds the explore home screen state and derives its display values once, at construction, so any
 * changed input needs a new copy.
 */
package co.meldalix.android.ui.model.explore

import co.meldalix.android.ui.model.analytics.EnterHomeAnalyticsData
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

data class ExploreHomeUiState(
    val bigBannerList: List<ExploreHomeBigBannerItem>? = null,
    private val joinedClubList: List<ExploreHomeClubItem>? = null,
    private val clubListingState: PagingDataLoadingState? = null,
    private val isLoadDataOnProgress: Boolean = false,
    private val bigBannerAdapterItemCount: Int = 1,
    private val joinedClubAdapterItemCount: Int = 0,
    private val clubsHeaderAdapterItemCount: Int = 1,
    val isAllJoinedClubVisible: Boolean = false
) {

    /**
     * True while the main data load runs or club paging reports Loading.
     */
    val isLoading: Boolean =
        isLoadDataOnProgress || clubListingState == PagingDataLoadingState.Loading
    /**
     * Clubs start after the banner, joined-club and header rows, so the defaults give 1 + 0 + 1 =
     * 2.
     */
    val spanSizeLookupData = SpanSizeLookupData(
        clubsAdapterStartPosition = bigBannerAdapterItemCount +
            joinedClubAdapterItemCount +
            clubsHeaderAdapterItemCount
    )
    /**
     * Null when joinedClubList is null, so no wrapper is built.
     */
    val joinedClubWrapperItem =
        joinedClubList?.let {
            ExploreHomeJoinedClubWrapperItem(
                joinedClubList = it,
                isAllJoinedClubVisible = isAllJoinedClubVisible
            )
        }
    val enterHomeAnalyticsData = EnterHomeAnalyticsData
}
