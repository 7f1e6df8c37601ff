/*
 * Analytics event named "Download Fail AR Model", sent with the id of the model that failed.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ArCameraDownloadModelFailed(
    arModelId: String,
) : VlumMixpanelEvent(
    name = "Download Fail AR Model",
    properties = mutableMapOf(
        "ar_model_id" to arModelId,
    )
)
