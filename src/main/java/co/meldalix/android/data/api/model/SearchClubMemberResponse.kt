/*
 * A page of ClubMemberPayload items plus an optional nextCursor, defaulting to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchClubMemberResponse(
    val list: List<ClubMemberPayload>,
    val nextCursor: String? = null,
)
