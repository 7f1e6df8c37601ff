/*
 * Builds the "Enter Subs Page" event with the club and sticker ids; the sticker_id sets it apart
 * from a plain entry to the page.
 */
package co.meldalix.android.ui.analytics.subscription

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class EnterSubscriptionPageBySticker(clubId: String, stickerId: String) :
    VlumMixpanelEvent(
        name = "Enter Subs Page",
        properties = mutableMapOf(
            "club_id" to clubId,
            "sticker_id" to stickerId,
        )
    )
