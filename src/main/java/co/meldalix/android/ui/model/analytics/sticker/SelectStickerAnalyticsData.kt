/*
 * Holds a sticker id as analytics data; toMixpanelEvent copies it unchanged into a new
 * SelectSticker event on each call.
 */
package co.meldalix.android.ui.model.analytics.sticker

import co.meldalix.android.ui.analytics.sticker.SelectSticker
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class SelectStickerAnalyticsData(
    val stickerId: String
) : AnalyticsData() {
    fun toMixpanelEvent(): SelectSticker {
        return SelectSticker(
                stickerId = stickerId
        )
    }
}
