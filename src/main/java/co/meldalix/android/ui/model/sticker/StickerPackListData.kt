/*
 * Carries the rows to display together with a span count for their layout.
 */
package co.meldalix.android.ui.model.sticker

data class StickerPackListData(
    val list: List<StickerPackListItem>,
    val spanCount: Int,
)
