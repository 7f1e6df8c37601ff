/*
 * Holds one page of club members, their total count and an optional next cursor.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchClubMembersResponse(
  val nextCursor: String? = null,
  val totalCount: Int,
  val list: List<ClubMemberPayload>,
)
