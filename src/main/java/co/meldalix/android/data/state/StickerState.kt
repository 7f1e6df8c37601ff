/*
 * Caches sticker groups per club id as a StateFlow map. setStickerGroups installs a club's groups,
 * after which setStickerGroupData fills in data one group at a time. Each change builds new
 * read-only maps rather than mutating the current ones.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.sticker.StickerGroup
import co.meldalix.android.ui.model.sticker.StickerGroupData
import co.meldalix.android.ui.model.sticker.Stickers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StickerState private constructor() {
    private val _stickersMapByClubFlow = MutableStateFlow<Map<String, Stickers>>(emptyMap())
    val stickersMapByClubFlow = _stickersMapByClubFlow.asStateFlow()

    fun setStickerGroups(clubId: String, groups: List<StickerGroup>) {
        _stickersMapByClubFlow.update {
            val stickers = Stickers(
                groups = groups,
                groupData = groups.associate { group -> group.id to StickerGroupData.Init(group.id) }
            )
            it.toMutableMap().apply { put(clubId, stickers) }.toMap()
        }
    }

    fun setStickerGroupData(clubId: String, data: StickerGroupData) {
        _stickersMapByClubFlow.update { origin ->
            val stickers = origin[clubId] ?: return@update origin
            // Entries are keyed by data.stickerGroupId, so data for an id that is not among the
            // groups is added as a new entry.
            val updatedGroupData = stickers.groupData.toMutableMap().apply { set(data.stickerGroupId, data) }.toMap()
            origin.toMutableMap().apply { put(clubId, stickers.copy(groupData = updatedGroupData)) }.toMap()
        }
    }

    companion object {
        private const val TAG = "StickerState"

        @Volatile
        private var instance: StickerState? = null

        fun getOrInit(): StickerState =
            instance ?: synchronized(this) {
                instance ?: StickerState().also { instance = it }
            }
    }
}
