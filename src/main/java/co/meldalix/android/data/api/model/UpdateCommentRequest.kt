/*
 * Moshi body with a required comment id and text, plus optional image and sticker payloads that
 * default to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateCommentRequest(
  @Json(name = "id")
  public val commentId: String,
  public val content: String,
  @Json(name = "contentImage")
  public val media: UploadedFileUpdateActionPayload? = null,
  public val sticker: StickerUpdateActionPayload? = null,
)
