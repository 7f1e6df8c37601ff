/*
 * Moshi model holding a single required ProfileResponse under the key user.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateDefaultProfileResponse(
  public val user: ProfileResponse,
)
