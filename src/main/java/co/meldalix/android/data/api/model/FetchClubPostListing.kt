/*
 * Holds one page of club posts plus optional paging cursors; list is required.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchClubPostListing(
    val nextCursor: String? = null,
    val prevCursor: String? = null,
    val list: List<ClubPostPayload>,
)
