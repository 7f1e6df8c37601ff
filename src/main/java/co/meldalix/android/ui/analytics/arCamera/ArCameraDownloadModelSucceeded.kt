/*
 * Analytics event for a finished AR model download, carrying the model id under ar_model_id.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ArCameraDownloadModelSucceeded(
    arModelId: String,
) : VlumMixpanelEvent(
    name = "Download AR Model",
    properties = mutableMapOf(
        "ar_model_id" to arModelId,
    )
)
