/*
 * Moshi-decoded holder for a single Boolean permission flag, showHiddenPost.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberPermissionsResponse(
    val showHiddenPost: Boolean,
)
