/*
 * Holds a single non-null clubId string, mapped to one JSON field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveClubRequest(
    val clubId: String,
)
