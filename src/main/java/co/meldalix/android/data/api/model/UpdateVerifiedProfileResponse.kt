/*
 * Moshi JSON model whose only field, user, holds a ProfileResponse.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateVerifiedProfileResponse(
    val user: ProfileResponse,
)
