/*
 * Builds the "Download Post Attachment" event, carrying the post id and the attachment id.
 */
package co.meldalix.android.ui.analytics.post

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ClickPostAttachmentDownload(postId: String, attachmentId: String) : VlumMixpanelEvent(
    name = "Download Post Attachment",
    properties = mutableMapOf(
        "post_id" to postId,
        "attachment_id" to attachmentId
    )
)
