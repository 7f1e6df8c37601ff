/*
 * Moshi model for a response carrying an attachment download URL.
 */
package co.meldalix.android.ui.model.club.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchPostAttachmentDownloadUrlResponse(
    val url: String,
)
