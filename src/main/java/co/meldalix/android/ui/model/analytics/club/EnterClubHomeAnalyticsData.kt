/*
 * Carries a club id plus owner and joined flags for entering a club home, and folds the two flags
 * into one member status on an EnterClubHome event.
 */
package co.meldalix.android.ui.model.analytics.club

import co.meldalix.android.ui.analytics.club.EnterClubHome
import co.meldalix.android.ui.model.analytics.AnalyticsData
import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

data class EnterClubHomeAnalyticsData(
    val clubId: String,
    val isOwner: Boolean,
    val isJoined: Boolean
) : AnalyticsData() {

    fun toMixpanelEvent(): EnterClubHome {
        return EnterClubHome(
            clubId,
            when {
                // Owner is checked before joined, so isOwner and isJoined both true give OWNER,
                // not MEMBER.
                isOwner -> VlumMixpanelEvent.ClubMemberStatus.OWNER
                isJoined -> VlumMixpanelEvent.ClubMemberStatus.MEMBER
                else -> VlumMixpanelEvent.ClubMemberStatus.NOT_MEMBER
            }
        )
    }
}
