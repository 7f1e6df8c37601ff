package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * Explore 首页聚合响应。
 */
@JsonClass(generateAdapter = true)
data class FetchExploreDataResponse(
    val topCarouselItems: List<ExploreHomeBigBannerItemsResponse>,
    val joinedClubs: List<ClubIndexClubInfoResponse>,
)
