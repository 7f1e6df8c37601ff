/*
 * Holds a page of post comments with optional cursors to the next and previous pages.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchClubPostCommentsResponse(
  val nextCursor: String? = null,
  val prevCursor: String? = null,
  val list: List<ClubPostCommentResponse>,
)
