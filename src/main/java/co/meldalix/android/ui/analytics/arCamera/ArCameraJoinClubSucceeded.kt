/*
 * Analytics event carrying the joined club id; name and properties are passed positionally.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ArCameraJoinClubSucceeded(
    clubId: String
) : VlumMixpanelEvent("Click AR Join Club Button", mutableMapOf("club_id" to clubId))
