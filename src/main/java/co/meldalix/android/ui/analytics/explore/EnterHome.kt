/*
 * Builds the "Enter Home" event and passes no properties.
 */
package co.meldalix.android.ui.analytics.explore

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class EnterHome : VlumMixpanelEvent(
    name = "Enter Home"
)
