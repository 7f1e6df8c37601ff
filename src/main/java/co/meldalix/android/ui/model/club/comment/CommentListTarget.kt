/*
 * Identifies which level of a post's comments a list shows: the whole post, one comment, or one
 * reply within a comment. The from factory builds a target from optional ids.
 */
package co.meldalix.android.ui.model.club.comment

sealed class CommentListTarget {
    abstract val postId: String

    data class Post(override val postId: String) : CommentListTarget()

    data class Comment(
        override val postId: String,
        val commentId: String,
    ) : CommentListTarget()

    data class Reply(
        override val postId: String,
        val commentId: String,
        val replyId: String,
    ) : CommentListTarget()

    companion object {
        fun from(
            postId: String,
            commentId: String? = null,
            replyId: String? = null,
        ): CommentListTarget? {
            // The most specific match wins. For example, from("p", "c", "r") gives Reply, and
            // from("p") gives Post. from("p", null, "r") gives null, because a reply id without
            // its comment id has no valid target.
            return when {
                commentId != null && replyId != null -> Reply(postId, commentId, replyId)
                commentId != null -> Comment(postId, commentId)
                replyId != null -> null
                else -> Post(postId)
            }
        }
    }
}
