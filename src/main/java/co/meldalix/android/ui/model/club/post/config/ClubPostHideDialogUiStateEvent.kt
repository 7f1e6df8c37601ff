/*
 * The only event closes the dialog and carries the result it delivers.
 */
package co.meldalix.android.ui.model.club.post.config

sealed class ClubPostHideDialogUiStateEvent {
    data class Quit(
        val result: ClubPostHideDialogResult,
    ) : ClubPostHideDialogUiStateEvent()
}
