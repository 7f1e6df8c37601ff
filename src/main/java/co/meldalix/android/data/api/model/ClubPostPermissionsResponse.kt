/*
 * Flags for whether a club post may be deleted or hidden.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubPostPermissionsResponse(
    val delete: Boolean,
    val hide: Boolean
)
