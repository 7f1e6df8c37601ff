/*
 * Request body with a required clubId and two optional fields that default to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinClubRequest(
  val clubId: String,
  val nickname: String? = null,
  val profileImageFileId: String? = null,
)
