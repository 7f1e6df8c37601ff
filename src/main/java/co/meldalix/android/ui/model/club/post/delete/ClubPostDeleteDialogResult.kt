/*
 * Delete dialog outcome: the deleted post's id, or Cancelled with no data.
 */
package co.meldalix.android.ui.model.club.post.delete

sealed class ClubPostDeleteDialogResult {
    data class PostDeleted(val postId: String) : ClubPostDeleteDialogResult()
    object Cancelled : ClubPostDeleteDialogResult()
}
