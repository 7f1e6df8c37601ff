/*
 * Pairs a sticker with its unlock state and copies both, unchanged, into a pack list item row.
 */
package co.meldalix.android.ui.model.sticker

data class StickerPackItem(
    val sticker: Sticker,
    val unlockState: StickerUnlockState,
) {

    fun toStickerPackListPackItem(): StickerPackListItem.PackItem {
        return StickerPackListItem.PackItem(
            sticker = sticker,
            unlockState = unlockState,
        )
    }
}
