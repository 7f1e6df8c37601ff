/*
 * Builds the "Enter Subs Page" event, carrying only the club id.
 */
package co.meldalix.android.ui.analytics.subscription

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class EnterSubscriptionPage(clubId: String) : VlumMixpanelEvent(
    name = "Enter Subs Page",
    properties = mutableMapOf(
        "club_id" to clubId
    )
)
