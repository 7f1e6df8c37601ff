/*
 * Payload recording which AR model downloaded successfully.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.ArCameraDownloadModelSucceeded
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ArCameraDownloadModelSucceededAnalyticsData(
        val arModelId: String
) : AnalyticsData() {
    /**
     * Each call returns a new event carrying the same arModelId, so repeated calls are
     * independent.
     */
    fun toMixpanelEvent(): ArCameraDownloadModelSucceeded = ArCameraDownloadModelSucceeded(
            arModelId = arModelId
    )
}
