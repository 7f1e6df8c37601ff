/*
 * One-off navigation events for the leave screen: plain quit, or quit back to club home.
 */
package co.meldalix.android.ui.model.club

sealed class ClubLeaveUiStateEvent {
    object Quit : ClubLeaveUiStateEvent()

    object QuitToClubHome : ClubLeaveUiStateEvent()
}
