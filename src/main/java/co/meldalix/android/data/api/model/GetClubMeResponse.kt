/*
 * Response pairing a required club with an optional member entry, me.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetClubMeResponse(
    val me: ClubMemberPayload? = null,
    val club: ClubInfoResponse,
)
