/*
 * Holds club and sticker ids as analytics data; toMixpanelEvent builds an
 * EnterSubscriptionPageBySticker event, passing them positionally with the club id first.
 */
package co.meldalix.android.ui.model.analytics.subscription

import co.meldalix.android.ui.analytics.subscription.EnterSubscriptionPageBySticker
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class EnterSubscriptionByStickerAnalyticsData(
    val clubId: String,
    val stickerId: String
) : AnalyticsData() {

    fun toMixpanelEvent(): EnterSubscriptionPageBySticker {
        return EnterSubscriptionPageBySticker(clubId, stickerId)
    }
}
