/*
 * Moshi body with an optional nickname and an optional profile image, serialized under the key
 * profilePicture.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateDefaultProfileRequest(
  public val nickname: String? = null,
  @Json(name = "profilePicture")
  public val profileImage: UploadedFileUpdateActionPayload? = null,
)
