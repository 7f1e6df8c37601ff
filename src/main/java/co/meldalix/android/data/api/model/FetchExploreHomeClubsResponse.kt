package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * Explore home 俱乐部分页响应。
 */
@JsonClass(generateAdapter = true)
data class FetchExploreHomeClubsResponse(
    val list: List<ClubIndexClubInfoResponse>,
    val nextCursor: String? = null,
)
