/*
 * Outcome of loading explore home data: banners with optional joined clubs on success, or an
 * optional description on failure.
 */
package co.meldalix.android.ui.model.explore

sealed class GetExploreHomeDataResult {

    data class Succeeded(
        val bigBannerList: List<ExploreHomeBigBannerItem>,
        val joinedClubList: List<ExploreHomeClubItem>?
    ) : GetExploreHomeDataResult()

    data class Failed(
        val description: String? = null
    ) : GetExploreHomeDataResult()
}
