/*
 * One-off events for the notice list screen: open a post, show a join prompt, or quit.
 */
package co.meldalix.android.ui.model.club.notice

sealed class ClubNoticeListUiStateEvent {
    data class GoToClubPostDetail(val postId: String) : ClubNoticeListUiStateEvent()
    data class ShowClubJoinDialog(val clubId: String) : ClubNoticeListUiStateEvent()
    object Quit : ClubNoticeListUiStateEvent()
}
