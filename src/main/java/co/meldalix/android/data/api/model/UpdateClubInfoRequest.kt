/*
 * A request body for changing club details: clubId is required, and every other field defaults to
 * null when it is not passed.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClubInfoRequest(
    val clubId: String,
    val name: String? = null,
    val description: String? = null,
    val profileImage: UploadedFileUpdateActionPayload? = null,
    val wallPaperImage: UploadedFileUpdateActionPayload? = null
)
