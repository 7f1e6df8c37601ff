/*
 * Wraps the id of a post whose comment add-media control was clicked and converts it into a
 * ClickCommentAddMedia event.
 */
package co.meldalix.android.ui.model.analytics.post

import co.meldalix.android.ui.analytics.post.ClickCommentAddMedia
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ClickCommentAddMediaAnalyticsData(
    val postId: String
) : AnalyticsData() {

    fun toMixpanelEvent(): ClickCommentAddMedia {
        return ClickCommentAddMedia(postId)
    }
}
