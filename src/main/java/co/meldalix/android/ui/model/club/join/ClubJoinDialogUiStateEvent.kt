/*
 * Single-case event type whose Dismiss object signals closing the join dialog.
 */
package co.meldalix.android.ui.model.club.join

sealed class ClubJoinDialogUiStateEvent {
    object Dismiss: ClubJoinDialogUiStateEvent()
}
