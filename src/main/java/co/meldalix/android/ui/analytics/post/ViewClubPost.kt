/*
 * Builds the "View Post" event with the post id and a club member status, which is sent as its id.
 */
package co.meldalix.android.ui.analytics.post

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class ViewClubPost(postId: String, clubMemberStatus: VlumMixpanelEvent.ClubMemberStatus) : VlumMixpanelEvent(
    name = "View Post",
    properties = mutableMapOf(
        "post_id" to postId,
        "club_member_status" to clubMemberStatus.id
    )
)
