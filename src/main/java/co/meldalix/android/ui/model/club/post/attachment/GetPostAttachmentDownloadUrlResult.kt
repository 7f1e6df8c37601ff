/*
 * Outcome of fetching a download URL: success carries the URL, failure an optional description.
 */
package co.meldalix.android.ui.model.club.post.attachment

sealed class GetPostAttachmentDownloadUrlResult {
    data class Success(
        val url: ClubPostAttachmentDownloadUrl,
    ) : GetPostAttachmentDownloadUrlResult()

    data class Failed(
        val description: String? = null,
    ) : GetPostAttachmentDownloadUrlResult()
}
