/*
 * Response body wrapping one ClubInfoResponse, which must be present and non-null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeClubPublicResponse(
    val clubInfo: ClubInfoResponse
)
