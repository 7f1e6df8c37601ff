/*
 * Callbacks from the sticker list UI: keyboard visibility and height, sticker taps, toggling the
 * list, and its width.
 */
package co.meldalix.android.ui.model.club.post.detail

import co.meldalix.android.ui.model.sticker.StickerPackListItem

interface ClubPostDetailStickerListUiIntentListener {

    fun updateImeInfo(isImeVisible: Boolean, imeHeight: Int)

    fun onStickerItemClick(item: StickerPackListItem.PackItem)

    fun toggleStickerListEnabled()

    fun updateStickerListInfo(listWidth: Int)
}
