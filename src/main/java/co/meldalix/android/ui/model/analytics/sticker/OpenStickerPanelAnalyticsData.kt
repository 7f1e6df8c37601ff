/*
 * Holds a post id as analytics data; toMixpanelEvent copies it unchanged into a new
 * OpenStickerPanel event.
 */
package co.meldalix.android.ui.model.analytics.sticker

import co.meldalix.android.ui.analytics.sticker.OpenStickerPanel
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class OpenStickerPanelAnalyticsData(
    val postId: String
) : AnalyticsData() {
    fun toMixpanelEvent(): OpenStickerPanel {
        return OpenStickerPanel(
                postId = postId
        )
    }
}
