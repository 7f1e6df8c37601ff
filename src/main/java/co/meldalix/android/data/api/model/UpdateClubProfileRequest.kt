/*
 * Request body for updating a member's club profile, where only clubId is required.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClubProfileRequest(
  val clubId: String,
  val nickname: String? = null,
  val profileImage: UploadedFileUpdateActionPayload? = null,
)
