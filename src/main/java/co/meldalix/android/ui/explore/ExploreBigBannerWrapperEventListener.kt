/*
 * Callback through which banner rows report which item was tapped.
 */
package co.meldalix.android.ui.explore

import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem

interface ExploreBigBannerWrapperEventListener {
    fun onClick(item: ExploreHomeBigBannerItem);
}
