/*
 * Response body returning the caller's updated club membership.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClubProfileResponse(
  val me: ClubMemberPayload,
)
