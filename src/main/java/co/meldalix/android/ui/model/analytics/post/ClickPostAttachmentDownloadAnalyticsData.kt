/*
 * Holds the post and file ids of an attachment download click and passes them by position, postId
 * then fileId, to a ClickPostAttachmentDownload event.
 */
package co.meldalix.android.ui.model.analytics.post

import co.meldalix.android.ui.analytics.post.ClickPostAttachmentDownload
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ClickPostAttachmentDownloadAnalyticsData(
    val postId: String,
    val fileId: String
) : AnalyticsData() {

    fun toMixpanelEvent(): ClickPostAttachmentDownload {
        return ClickPostAttachmentDownload(
            postId,
            fileId
        )
    }
}
