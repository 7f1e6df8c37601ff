/*
 * Describes, as a Parcelable sealed hierarchy, which comment-editor mode to open: a new comment on
 * a post, an edit of an existing comment, or a reply. Replies split by whether they answer a
 * comment or a reply.
 */
package co.meldalix.android.ui.model.club.comment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CommentEditorConfig : Parcelable {
    @Parcelize
    data class Create(
        val postId: String,
    ) : CommentEditorConfig()

    @Parcelize
    data class Edit(
        val postId: String,
        val commentId: String,
    ) : CommentEditorConfig()

    /**
     * Not parcelized itself; its abstract ids let callers read postId and parentCommentId without
     * checking which reply case they hold.
     */
    sealed class CreateReply : CommentEditorConfig() {
        abstract val postId: String
        abstract val parentCommentId: String

        @Parcelize
        data class OnComment(
            override val postId: String,
            override val parentCommentId: String,
            val targetComment: ClubPostComment.Comment,
        ) : CreateReply()

        /**
         * Carries mentionedCommentId alongside parentCommentId, so a reply to a reply records both
         * ids.
         */
        @Parcelize
        data class OnReply(
            override val postId: String,
            override val parentCommentId: String,
            val mentionedCommentId: String,
            val targetReply: ClubPostComment.Reply,
        ) : CreateReply()
    }
}
