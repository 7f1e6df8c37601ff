/*
 * Response body carrying the club's info after an update.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClubInfoResponse(
  val clubInfo: ClubInfoResponse,
)
