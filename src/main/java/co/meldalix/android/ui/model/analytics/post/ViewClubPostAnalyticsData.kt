/*
 * Carries a post id plus owner and joined flags for viewing a club post, and folds the two flags
 * into one member status on a ViewClubPost event.
 */
package co.meldalix.android.ui.model.analytics.post

import co.meldalix.android.ui.analytics.post.ViewClubPost
import co.meldalix.android.ui.model.analytics.AnalyticsData
import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

data class ViewClubPostAnalyticsData(
    val postId: String,
    val isOwner: Boolean,
    val isJoined: Boolean
) : AnalyticsData() {

    fun toMixpanelEvent(): ViewClubPost {
        return ViewClubPost(
            postId,
            when {
                // Owner is checked first, so a joined owner reports OWNER; with neither flag set
                // the status is NOT_MEMBER.
                isOwner -> VlumMixpanelEvent.ClubMemberStatus.OWNER
                isJoined -> VlumMixpanelEvent.ClubMemberStatus.MEMBER
                else -> VlumMixpanelEvent.ClubMemberStatus.NOT_MEMBER
            }
        )
    }
}
