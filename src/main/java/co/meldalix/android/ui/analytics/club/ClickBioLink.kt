/*
 * Builds the "Click Outlink" analytics event for a club bio link, carrying the club id and the
 * target url.
 */
package co.meldalix.android.ui.analytics.club

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ClickBioLink(clubId: String, url: String) : VlumMixpanelEvent(
    name = "Click Outlink",
    properties = mutableMapOf(
        "club_id" to clubId,
        "url" to url
    )
)
