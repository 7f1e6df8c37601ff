/*
 * Defines the closed set of navigation, dialog and action requests raised from the club home UI
 * state; because the class is sealed, a `when` over these events can list every case without an
 * else branch.
 */
package co.meldalix.android.ui.model.club.home

import android.net.Uri
import co.meldalix.android.ui.model.club.editor.EditorConfig

sealed class ClubHomeUiStateEvent {

    data class GoToEditor(
        val config: EditorConfig,
    ) : ClubHomeUiStateEvent()

    data class GoToClubMemberList(
        val clubId: String,
    ) : ClubHomeUiStateEvent()

    data class GoToClubSettingHome(
        val clubId: String,
    ) : ClubHomeUiStateEvent()

    data class ShowClubJoinDialog(
        val clubId: String,
    ) : ClubHomeUiStateEvent()

    /**
     * Has no payload, so a single shared instance stands for every request.
     */
    object ShowMakePublicDialog : ClubHomeUiStateEvent()

    data class ShowPostListFilterDialog(
        val data: ClubHomePostListFilterDialogData,
    ) : ClubHomeUiStateEvent()

    data class ShowSubscriptionStatusDialog(
        val data: ClubHomeSubscriptionStatusDialogData,
    ) : ClubHomeUiStateEvent()

    data class GoToClubPostDetail(
        val postId: String,
    ) : ClubHomeUiStateEvent()

    data class GoToClubMemberProfile(
        val clubMemberId: String,
    ) : ClubHomeUiStateEvent()

    data class GoToClubNoticeList(
        val clubId: String,
    ) : ClubHomeUiStateEvent()

    /**
     * Takes an already parsed Uri, while Share below keeps its link as a plain String.
     */
    data class OpenCustomTab(
        val uri: Uri,
    ) : ClubHomeUiStateEvent()

    data class Share(
        val url: String,
    ) : ClubHomeUiStateEvent()

    object Quit : ClubHomeUiStateEvent()
}
