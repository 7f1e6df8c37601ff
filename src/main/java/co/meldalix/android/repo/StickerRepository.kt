/*
 * Declares flow-based access to a club's stickers, with each flow taking a caller-supplied
 * CoroutineScope alongside the club id.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.sticker.StickerGroup
import co.meldalix.android.ui.model.sticker.StickerGroupData
import co.meldalix.android.ui.model.sticker.Stickers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface StickerRepository {

    /**
     * Monitor whole sticker data.
     */
    fun getStickersFlow(defaultScope: CoroutineScope, clubId: String): Flow<Stickers>

    /**
     * Emits the data for one group of the club's stickers; emitted values may be null.
     */
    fun getStickerGroupDataFlow(defaultScope: CoroutineScope, clubId: String , stickerGroup: StickerGroup): Flow<StickerGroupData?>
}
