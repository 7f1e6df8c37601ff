/*
 * Pairs a file id with a URL from which that file downloads.
 */
package co.meldalix.android.ui.model.club.post.attachment

data class ClubPostAttachmentDownloadUrl(
    val fileId: String,
    val downloadUrl: String,
)
