/*
 * Event that closes the delete dialog, carrying the dialog's result.
 */
package co.meldalix.android.ui.model.club.post.delete

sealed class ClubPostDeleteDialogEvent {
    data class Quit(val result: ClubPostDeleteDialogResult) : ClubPostDeleteDialogEvent()
}
