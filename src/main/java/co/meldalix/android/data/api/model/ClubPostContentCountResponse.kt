/*
 * Holds per-type content counts for a club post decoded from JSON and maps them to the
 * ClubPostContentCount UI model.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.post.ClubPostContentCount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubPostContentCountResponse(
  val paragraph: Int,
  val image: Int,
  val embed: Int,
  val attachment: Int
) {
  /**
   * Copies all four counts unchanged.
   */
  fun toClubPostContentCount(): ClubPostContentCount = ClubPostContentCount(
    paragraph = paragraph,
    image = image,
    embed = embed,
    attachment = attachment
  )
}
