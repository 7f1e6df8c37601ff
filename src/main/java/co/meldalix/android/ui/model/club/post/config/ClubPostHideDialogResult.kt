/*
 * How the hide dialog ended: post hidden, post unhidden, or cancelled with no post.
 */
package co.meldalix.android.ui.model.club.post.config

sealed class ClubPostHideDialogResult {
    data class Hidden(
        val postId: String,
    ) : ClubPostHideDialogResult()

    data class Unhidden(
        val postId: String,
    ) : ClubPostHideDialogResult()

    object Cancelled : ClubPostHideDialogResult()
}
