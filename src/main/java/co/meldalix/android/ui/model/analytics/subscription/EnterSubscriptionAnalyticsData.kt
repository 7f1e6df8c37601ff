/*
 * Holds a club id as analytics data; toMixpanelEvent passes it positionally as the only argument
 * of a new EnterSubscriptionPage event.
 */
package co.meldalix.android.ui.model.analytics.subscription

import co.meldalix.android.ui.analytics.subscription.EnterSubscriptionPage
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class EnterSubscriptionAnalyticsData(
    val clubId: String
) : AnalyticsData() {

    fun toMixpanelEvent(): EnterSubscriptionPage {
        return EnterSubscriptionPage(clubId)
    }
}
