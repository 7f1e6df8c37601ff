/*
 * Removes the target reply from its parent comment in both the fetched and inserted lists of
 * VlumCommentList. Each list is copied. Every item whose comment id equals the reply's
 * parentCommentId gets a new comment carrying the filtered replies. The copy is then assigned
 * back, and items with other ids are kept as they are.
 */
package co.meldalix.android.ui.model.club.comment

internal class DeleteReplyUpdate(
    private val list: VlumCommentList,
    private val targetReply: ClubPostComment.Reply,
) : () -> Unit {
    override fun invoke() {
        val fetched = list.fetchedCommentList.toMutableList()
        val fetchedMatcher = DeleteReplyFetchedMatcher(targetReply)
        fetched.replaceAll {
            // Only the parent item is rebuilt. If no item has parentCommentId, the new list holds
            // the same items as before.
            if (it.comment.id == targetReply.parentCommentId) {
                val replies = it.comment.replies.toMutableList()
                replies.removeIf(fetchedMatcher)
                // Both the item and its comment are rebuilt with copy, so only the replies field
                // changes.
                it.copy(
                    comment = it.comment.copy(
                        replies = replies,
                    ),
                )
            } else {
                it
            }
        }
        list.fetchedCommentList = fetched

        // This repeats the same steps for inserted comments, because the parent may be in either
        // list.
        val inserted = list.insertedCommentList.toMutableList()
        val insertedMatcher = DeleteReplyInsertedMatcher(targetReply)
        inserted.replaceAll {
            if (it.comment.id == targetReply.parentCommentId) {
                val replies = it.comment.replies.toMutableList()
                replies.removeIf(insertedMatcher)
                it.copy(
                    comment = it.comment.copy(
                        replies = replies,
                    ),
                )
            } else {
                it
            }
        }
        list.insertedCommentList = inserted
    }
}
