/*
 * The load state of one sticker group, keyed by its id, which toStickerPackList turns into rows
 * for the pack list.
 */
package co.meldalix.android.ui.model.sticker

sealed class StickerGroupData {

    abstract val stickerGroupId: String

    data class Init(override val stickerGroupId: String) : StickerGroupData()

    data class Loading(override val stickerGroupId: String) : StickerGroupData()

    data class Valid(
        override val stickerGroupId: String,
        val packs: List<StickerPack>
    ) : StickerGroupData()

    data class Invalid(
        override val stickerGroupId: String,
        val description: String? = null
    ) : StickerGroupData()

    /**
     * Init gives no rows, Loading gives one loading row, and Invalid gives one failure row
     * carrying its description; Valid gives each pack's header followed by that pack's sticker
     * rows, so two packs with 3 and 2 stickers give 7 rows.
     */
    fun toStickerPackList(isSubscriptionUiVisible: Boolean?): List<StickerPackListItem> {
        return when (this) {
            is Init -> emptyList()
            is Loading -> listOf(StickerPackListItem.Loading)
            is Valid -> {
                mutableListOf<StickerPackListItem>().apply {
                    for (pack in packs) {
                        val header = listOf(pack.toStickerPackListHeaderItem(isSubscriptionUiVisible))
                        val items = pack.stickers.map(StickerPackItem::toStickerPackListPackItem)
                        addAll(header + items)
                    }
                }
            }
            is Invalid -> listOf(StickerPackListItem.LoadFailed(description))
        }
    }
}
