/*
 * Converts a decoded sticker pack payload into the UI StickerPack. Stickers that fail conversion
 * are dropped, and the optional label flags are collapsed into a single StickerPackLabel.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.sticker.StickerPack
import co.meldalix.android.ui.model.sticker.StickerPackItem
import co.meldalix.android.ui.model.sticker.StickerPackLabel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerPackResponse(
    val id: String,
    val name: String,
    val stickers: List<StickerResponse>,
    @Json(name = "showIcon") val label: StickerPackLabelResponse? = null,
) {

    fun toStickerPack(): StickerPack {
        val items = stickers.mapNotNull { it.toStickerPackItemOrNull() }
        // Subscriber-only wins when both flags are true; a missing label object or flags that are
        // false or null give None.
        val label = when {
            label?.subscriberOnlyLabel == true -> StickerPackLabel.SubscriberOnly
            label?.memberOnlyLabel == true -> StickerPackLabel.ClubMemberOnly
            else -> StickerPackLabel.None
        }
        return StickerPack(
            id = id,
            name = name,
            label = label,
            stickers = items
        )
    }

}
