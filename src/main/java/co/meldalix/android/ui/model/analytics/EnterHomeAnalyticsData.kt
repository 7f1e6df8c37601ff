/*
 * Stateless singleton payload; each conversion builds a fresh EnterHome event.
 */
package co.meldalix.android.ui.model.analytics

import co.meldalix.android.ui.analytics.explore.EnterHome

object EnterHomeAnalyticsData : AnalyticsData() {
    fun toMixpanelEvent(): EnterHome = EnterHome()
}
