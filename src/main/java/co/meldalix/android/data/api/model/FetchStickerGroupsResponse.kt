/*
 * Holds the sticker group list read from the "stickerGroups" JSON key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchStickerGroupsResponse(
  val stickerGroups: List<StickerGroupResponse>,
)
