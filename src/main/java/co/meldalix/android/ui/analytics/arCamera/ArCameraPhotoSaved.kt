/*
 * Analytics event for a saved AR photo, tagged with its AR model id.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ArCameraPhotoSaved(
    arModelId: String,
) : VlumMixpanelEvent(
    name = "Save AR Photo",
    properties = mutableMapOf(
        "ar_model_id" to arModelId,
    )
)
