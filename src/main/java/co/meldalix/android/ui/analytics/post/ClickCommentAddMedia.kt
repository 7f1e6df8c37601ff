/*
 * Builds the "Click Comment Image Icon" event, carrying only the post id.
 */
package co.meldalix.android.ui.analytics.post

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ClickCommentAddMedia(postId: String) : VlumMixpanelEvent(
    name = "Click Comment Image Icon",
    properties = mapOf("post_id" to postId)
)
