/*
 * Holds one sticker pack's id, name, label and stickers, and can turn its metadata into a header
 * row for the pack list.
 */
package co.meldalix.android.ui.model.sticker

data class StickerPack(
    val id: String,
    val name: String,
    val label: StickerPackLabel,
    val stickers: List<StickerPackItem>,
) {

    /**
     * The visibility flag passes through unchanged, and the stickers are left out of the header.
     */
    fun toStickerPackListHeaderItem(isSubscriptionUiVisible: Boolean?): StickerPackListItem.PackHeader {
        return StickerPackListItem.PackHeader(
            stickerPackId = id,
            name = name,
            label = label,
            isSubscriptionUiVisible = isSubscriptionUiVisible,
        )
    }
}
