/*
 * Builds the "Open Sticker Panel" event, carrying only the related post's id.
 */
package co.meldalix.android.ui.analytics.sticker

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class OpenStickerPanel(postId: String) : VlumMixpanelEvent(
    name = "Open Sticker Panel",
    properties = mutableMapOf(
        "post_id" to postId
    )
)
