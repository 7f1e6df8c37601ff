/*
 * Applies a comment deletion to both the fetched and inserted lists of VlumCommentList. Each list
 * is copied, changed and then assigned back. A target without replies is removed from each list. A
 * target with replies keeps its place, and the matching item is copied with targetComment as its
 * first property.
 */
package co.meldalix.android.ui.model.club.comment

internal class DeleteCommentUpdate(
    private val list: VlumCommentList,
    private val targetComment: ClubPostComment.Comment,
) : () -> Unit {
    override fun invoke() {
        val fetched = list.fetchedCommentList.toMutableList()
        val fetchedMatcher = DeleteCommentFetchedMatcher(targetComment)
        // The matcher is false for every item when the target has replies, so in that case
        // removeIf drops nothing and the replaceAll below does the work.
        fetched.removeIf(fetchedMatcher)
        fetched.replaceAll {
            // This is the opposite condition to the matcher, so an item is either removed or
            // replaced, never both.
            if (targetComment.id == it.comment.id && targetComment.replies.isNotEmpty()) {
                it.copy(targetComment)
            } else {
                it
            }
        }
        // The original list object is not mutated, because the edits went into a copy made by
        // toMutableList.
        list.fetchedCommentList = fetched

        val inserted = list.insertedCommentList.toMutableList()
        val insertedMatcher = DeleteCommentInsertedMatcher(targetComment)
        inserted.removeIf(insertedMatcher)
        inserted.replaceAll {
            if (targetComment.id == it.comment.id && targetComment.replies.isNotEmpty()) {
                it.copy(targetComment)
            } else {
                it
            }
        }
        list.insertedCommentList = inserted
    }
}
