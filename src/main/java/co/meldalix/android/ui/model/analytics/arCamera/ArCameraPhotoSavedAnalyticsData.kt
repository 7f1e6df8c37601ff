/*
 * Payload for a saved AR camera photo, identified by arModelId.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.ArCameraPhotoSaved
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ArCameraPhotoSavedAnalyticsData(
        val arModelId: String
) : AnalyticsData() {
    /**
     * Builds the event with the same arModelId and no other fields.
     */
    fun toMixpanelEvent(): ArCameraPhotoSaved = ArCameraPhotoSaved(
            arModelId = arModelId
    )
}
