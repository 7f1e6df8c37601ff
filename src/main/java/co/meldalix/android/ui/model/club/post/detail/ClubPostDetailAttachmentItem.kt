/*
 * Wraps a post attachment for display, exposing its id and name.
 */
package co.meldalix.android.ui.model.club.post.detail

import co.meldalix.android.ui.model.club.post.attachment.ClubPostAttachment

data class ClubPostDetailAttachmentItem(
    private val attachment: ClubPostAttachment,
    private val isDownloading: Boolean = false
) {

    val fileId = attachment.fileId

    val fileName = attachment.filename

    /**
     * The download button and loading layout flags are always opposite, so exactly one of them
     * shows.
     */
    val isDownloadButtonVisible = isDownloading.not()

    val isLoadingLayoutVisible = isDownloading
}
