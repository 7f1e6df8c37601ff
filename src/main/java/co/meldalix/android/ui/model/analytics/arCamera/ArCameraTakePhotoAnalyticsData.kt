/*
 * Payload for taking an AR camera photo, identified by arModelId.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.ArCameraTakePhoto
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ArCameraTakePhotoAnalyticsData(
        val arModelId: String
) : AnalyticsData() {
    /**
     * Wraps arModelId in a freshly built event on every call.
     */
    fun toMixpanelEvent(): ArCameraTakePhoto = ArCameraTakePhoto(
            arModelId = arModelId
    )
}
