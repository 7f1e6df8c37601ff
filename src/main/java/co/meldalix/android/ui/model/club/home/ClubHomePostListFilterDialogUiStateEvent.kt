/*
 * Carries one UI event: closing the post-list filter dialog with its result.
 */
package co.meldalix.android.ui.model.club.home

sealed class ClubHomePostListFilterDialogUiStateEvent {
    data class Dismiss(
        val result: ClubHomePostListFilterDialogResult,
    ) : ClubHomePostListFilterDialogUiStateEvent()
}
