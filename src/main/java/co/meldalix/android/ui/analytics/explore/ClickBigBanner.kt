/*
 * Builds the "Click Big Banner" event, carrying only the clicked banner's id.
 */
package co.meldalix.android.ui.analytics.explore

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ClickBigBanner(bigBannerId: String) : VlumMixpanelEvent(
    name = "Click Big Banner",
    properties = mutableMapOf(
        "big_banner_id" to bigBannerId
    )
)
