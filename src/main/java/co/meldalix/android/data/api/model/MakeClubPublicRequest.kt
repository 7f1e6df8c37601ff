/*
 * Request body carrying one club id as a string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeClubPublicRequest(
    val clubId: String
)
