/*
 * Swaps in targetComment for the item whose comment id matches, in both the inserted and the
 * fetched lists of a VlumCommentList, when invoked as a () -> Unit.
 */
package co.meldalix.android.ui.model.club.comment

internal class VlumCommentListUpdateComment(
    private val list: VlumCommentList,
    private val targetComment: ClubPostComment.Comment
) : () -> Unit {
    override fun invoke() {
        list.insertedCommentList = list.insertedCommentList
            .toMutableList()
            .apply {
                // The whole comment, replies included, is replaced; item.copy keeps the item's
                // other fields, and with no match every item stays as it was.
                replaceAll { item ->
                    if (targetComment.id == item.comment.id) {
                        return@replaceAll item.copy(comment = targetComment)
                    }

                    return@replaceAll item
                }
            }

        list.fetchedCommentList = list.fetchedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetComment.id == item.comment.id) {
                        return@replaceAll item.copy(comment = targetComment)
                    }

                    return@replaceAll item
                }
            }
    }
}
