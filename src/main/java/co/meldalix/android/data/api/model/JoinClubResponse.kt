/*
 * Pairs a club info response with a member payload; neither field has a default.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinClubResponse(
  val clubInfo: ClubInfoResponse,
  val me: ClubMemberPayload,
)
