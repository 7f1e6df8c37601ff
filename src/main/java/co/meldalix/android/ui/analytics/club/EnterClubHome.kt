/*
 * Builds the "Enter Club Home" event with the club id and a club member status, which is sent as
 * its id.
 */
package co.meldalix.android.ui.analytics.club

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class EnterClubHome(clubId: String, clubMemberStatus: VlumMixpanelEvent.ClubMemberStatus) : VlumMixpanelEvent(
    name = "Enter Club Home",
    properties = mutableMapOf(
        "club_id" to clubId,
        "club_member_status" to clubMemberStatus.id
    )
)
