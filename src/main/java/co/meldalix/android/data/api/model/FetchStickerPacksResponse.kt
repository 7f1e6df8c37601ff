/*
 * Holds the sticker packs from one response and converts them, in list order, into a valid sticker
 * group under the id the caller passes.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.sticker.StickerGroupData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchStickerPacksResponse(
  val stickerPacks: List<StickerPackResponse>
) {
  fun toStickerGroupData(stickerGroupId: String): StickerGroupData.Valid {
    return StickerGroupData.Valid(
      stickerGroupId,
      stickerPacks.map { it.toStickerPack() }
    )
  }
}
