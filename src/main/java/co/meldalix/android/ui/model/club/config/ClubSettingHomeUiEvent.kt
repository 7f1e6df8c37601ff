/*
 * Sealed set of one-shot events the club settings home screen emits; each destination event
 * carries the id that screen needs.
 */
package co.meldalix.android.ui.model.club.config

import android.net.Uri

sealed class ClubSettingHomeUiEvent {
    data class GoToProfileConfig(val clubMemberId: String) : ClubSettingHomeUiEvent()
    data class GoToLeaveClub(val clubId: String) : ClubSettingHomeUiEvent()
    data class GoToClubConfig(val clubId: String) : ClubSettingHomeUiEvent()
    data class GoToClubNotificationConfig(val clubId: String) : ClubSettingHomeUiEvent()
    data class GoToHiddenPosts(val clubId: String) : ClubSettingHomeUiEvent()
    /**
     * Carries a ready-built Uri instead of an id, unlike the other navigation events.
     */
    data class OpenCustomTab(val uri: Uri) : ClubSettingHomeUiEvent()

    object Quit : ClubSettingHomeUiEvent()
}
