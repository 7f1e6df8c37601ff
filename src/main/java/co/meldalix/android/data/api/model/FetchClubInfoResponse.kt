/*
 * Holds a club's info and the caller's optional membership, decoded by Moshi.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchClubInfoResponse(
    val clubInfo: ClubInfoResponse,
    val me: ClubMemberPayload? = null,
)
