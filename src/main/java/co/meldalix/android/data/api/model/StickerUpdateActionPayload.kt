/*
 * Request body describing a sticker change: from turns an Update into action "update" carrying the
 * sticker id as JSON key id, and a Delete into action "delete" whose id stays null.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.sticker.StickerUpdateAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerUpdateActionPayload(
  val action: String,
  @Json(name = "id")
  val stickerId: String? = null,
) {
  companion object {
    fun from(action: StickerUpdateAction): StickerUpdateActionPayload {
      return when (action) {
        is StickerUpdateAction.Update -> StickerUpdateActionPayload(action = "update", stickerId =
            action.stickerId)
        is StickerUpdateAction.Delete -> StickerUpdateActionPayload(action = "delete")
      }
    }
  }
}
