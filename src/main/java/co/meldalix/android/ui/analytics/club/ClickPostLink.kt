/*
 * Builds the "Click Outlink" event for a link inside a club post; the extra post_id sets it apart
 * from bio-link clicks.
 */
package co.meldalix.android.ui.analytics.club

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ClickPostLink(clubId: String, postId: String, url: String) :
    VlumMixpanelEvent(
        name = "Click Outlink",
        properties = mutableMapOf(
            "club_id" to clubId,
            "post_id" to postId,
            "url" to url
        )
    )
