/*
 * Analytics event for taking an AR photo, tagged with the AR model id.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ArCameraTakePhoto(
    arModelId: String,
) : VlumMixpanelEvent(
    name = "Take AR Photo",
    properties = mutableMapOf(
        "ar_model_id" to arModelId,
    )
)
