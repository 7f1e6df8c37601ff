/*
 * One page of club results. The JSON key totalCount fills count, and nextCursor defaults to null.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchClubResponse(
    val list: List<ClubInfoResponse>,
    val nextCursor: String? = null,
    @Json(name = "totalCount") val count: Int,
)
