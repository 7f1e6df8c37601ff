/*
 * Holds a sticker group as read from the API, and maps it into the UI StickerGroup model.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.sticker.StickerGroup
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StickerGroupResponse(
  public val id: String,
  public val profileImage: ImagePayloadSafe,
  public val clubId: String? = null,
) {
  /**
   * clubId passes through unchanged, so a group with no club stays null.
   */
  public fun toStickerGroup(): StickerGroup = StickerGroup(id, profileImage.toImage(), clubId)
}
