/*
 * Holds the club id, post id and URL of a link clicked in a post, and maps them by name into a
 * ClickPostLink event.
 */
package co.meldalix.android.ui.model.analytics.post

import co.meldalix.android.ui.analytics.club.ClickPostLink
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ClickPostLinkAnalyticsData(
    val clubId: String,
    val postId: String,
    val url: String
) : AnalyticsData() {

    fun toMixpanelEvent() = ClickPostLink(
        clubId = clubId,
        postId = postId,
        url = url
    )
}
