/*
 * Defines the single event the delete-comment dialog emits when it closes, carrying its result.
 */
package co.meldalix.android.ui.model.club.comment

sealed class ClubPostCommentDeleteDialogEvent {

    data class Quit(
        val result: ClubPostCommentDeleteDialogResult,
    ) : ClubPostCommentDeleteDialogEvent()
}
