/*
 * Holds an attachment's file id and filename as parsed from JSON, and copies both unchanged into a
 * ClubPostAttachment.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.post.attachment.ClubPostAttachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubPostAttachmentPayload(
    val fileId: String, val filename: String
) {
  fun toAttachment(): ClubPostAttachment {
    return ClubPostAttachment(fileId, filename)
  }
}
