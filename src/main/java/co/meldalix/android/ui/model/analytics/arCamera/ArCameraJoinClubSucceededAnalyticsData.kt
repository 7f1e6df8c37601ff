/*
 * Payload for a successful club join from the AR camera, keyed by club id.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.ArCameraJoinClubSucceeded
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ArCameraJoinClubSucceededAnalyticsData(
        val clubId: String
) : AnalyticsData() {
    /**
     * Maps clubId one-to-one onto the event field.
     */
    fun toMixpanelEvent(): ArCameraJoinClubSucceeded = ArCameraJoinClubSucceeded(
            clubId = clubId
    )
}
