/*
 * Builds the "Select Sticker" event, carrying only the chosen sticker's id.
 */
package co.meldalix.android.ui.analytics.sticker

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class SelectSticker(stickerId: String) : VlumMixpanelEvent(
    name = "Select Sticker",
    properties = mutableMapOf(
        "sticker_id" to stickerId
    )
)
