/*
 * Outcome of syncing sticker group data; a failure may carry an optional description.
 */
package co.meldalix.android.ui.model.sticker

sealed class SyncStickerGroupDataResult {
    object Succeeded : SyncStickerGroupDataResult()
    data class Failed(val description: String? = null) : SyncStickerGroupDataResult()
}
