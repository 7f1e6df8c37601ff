/*
 * Moshi JSON model with two optional fields; profileImage is read and written under the JSON key
 * profilePicture.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateVerifiedProfileRequest(
    val nickname: String? = null,
    @Json(name = "profilePicture")
    val profileImage: UploadedFileUpdateActionPayload? = null,
)
