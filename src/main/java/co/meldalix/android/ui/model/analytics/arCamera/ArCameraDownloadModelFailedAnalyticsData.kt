/*
 * Payload recording which AR model failed to download.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.ArCameraDownloadModelFailed
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ArCameraDownloadModelFailedAnalyticsData(
        val arModelId: String
) : AnalyticsData() {
    /**
     * Passes the id unchanged and builds a new event object on each call.
     */
    fun toMixpanelEvent(): ArCameraDownloadModelFailed = ArCameraDownloadModelFailed(
            arModelId = arModelId
    )
}
