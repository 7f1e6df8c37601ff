/*
 * Events from the member list: open a member's profile by id, or quit.
 */
package co.meldalix.android.ui.model.club.memberList

sealed class ClubMemberListUiStateEvent {
    data class GoToMemberProfile(val clubMemberId: String) : ClubMemberListUiStateEvent()
    object Quit : ClubMemberListUiStateEvent()
}
