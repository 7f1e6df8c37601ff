/*
 * Payload for a big-banner click, converted one-to-one into the ClickBigBanner analytics event.
 */
package co.meldalix.android.ui.model.analytics

import co.meldalix.android.ui.analytics.explore.ClickBigBanner

data class ClickBigBannerAnalyticsData(
        val bigBannerId: String
) : AnalyticsData() {

    fun toMixpanelEvent(): ClickBigBanner = ClickBigBanner(
            bigBannerId = bigBannerId
    )
}
