/*
 * One-off navigation events from the hidden posts screen: open a post, open a member profile, or
 * leave.
 */
package co.meldalix.android.ui.model.club.hiddenPosts

sealed class ClubHiddenPostsUiStateEvent {
    data class GoToClubPostDetail(val postId: String): ClubHiddenPostsUiStateEvent()
    data class GoToClubMemberProfile(val clubMemberId: String): ClubHiddenPostsUiStateEvent()
    object Quit: ClubHiddenPostsUiStateEvent()
}
