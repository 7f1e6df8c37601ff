/*
 * Holds sticker groups and per-group data keyed by string, and maps each group to a tab item.
 */
package co.meldalix.android.ui.model.sticker

data class Stickers(
    val groups: List<StickerGroup>,
    val groupData: Map<String, StickerGroupData>
) {
    fun toStickerGroupTabList(): List<StickerGroupTabListItem> {
        return groups.map { it.toStickerGroupTab() }
    }
}
