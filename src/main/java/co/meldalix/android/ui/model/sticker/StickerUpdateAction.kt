/*
 * Sticker change result: Update names one sticker by id; Delete carries none.
 */
package co.meldalix.android.ui.model.sticker

sealed class StickerUpdateAction {
    data class Update(val stickerId: String) : StickerUpdateAction()
    object Delete : StickerUpdateAction()
}
