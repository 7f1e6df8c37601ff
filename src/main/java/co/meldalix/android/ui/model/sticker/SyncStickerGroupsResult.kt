/*
 * Outcome of syncing the sticker group list; a failure's description defaults to null.
 */
package co.meldalix.android.ui.model.sticker

sealed class SyncStickerGroupsResult {
    object Succeeded : SyncStickerGroupsResult()
    data class Failed(val description: String? = null) : SyncStickerGroupsResult()
}
