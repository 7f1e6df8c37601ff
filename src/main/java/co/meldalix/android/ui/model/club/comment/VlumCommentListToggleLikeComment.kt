/*
 * Flips the current user's like on one comment, matched by id, in both the inserted and the
 * fetched comment lists of a VlumCommentList, and hands the changed comment back through a Ref
 * holder. The class is a () -> Unit, so it does its work only when invoked with no arguments.
 */
package co.meldalix.android.ui.model.club.comment

import kotlin.jvm.internal.Ref

/**
 * If no item matches targetComment.id, updatedComment keeps whatever the caller put in it.
 */
internal class VlumCommentListToggleLikeComment(
    private val list: VlumCommentList,
    private val targetComment: ClubPostComment.Comment,
    private val isOwner: Boolean,
    private val updatedComment: Ref.ObjectRef<ClubPostComment.Comment>
) : () -> Unit {
    override fun invoke() {
        // toMutableList makes a new list, so replaceAll edits that copy and the result is assigned
        // back; only matching items change.
        list.insertedCommentList = list.insertedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetComment.id == item.comment.id) {
                        // The new state comes from the comment stored in this list, not from
                        // targetComment: isLiked false with likeCount 5 becomes true with 6, and
                        // true with 5 becomes false with 4.
                        val isLiked = item.comment.isLiked.not()
                        val likeCount = item.comment.likeCount + if (isLiked.not()) {
                            -1
                        } else {
                            1
                        }

                        // isOwnerLiked follows the new isLiked only when isOwner is true;
                        // otherwise the stored value is kept.
                        return@replaceAll item.copy(
                            comment = item.comment.copy(
                                isLiked = isLiked,
                                isOwnerLiked = if (isOwner) {
                                    isLiked
                                } else {
                                    item.comment.isOwnerLiked
                                },
                                likeCount = likeCount
                            )
                        ).also {
                            // Set on every match, so when the comment is in both lists the fetched
                            // list's copy, written later, is what remains.
                            updatedComment.element = it.comment
                        }
                    }

                    return@replaceAll item
                }
            }

        // Same toggle on the fetched list, from its own stored state.
        list.fetchedCommentList = list.fetchedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetComment.id == item.comment.id) {
                        val isLiked = item.comment.isLiked.not()
                        val likeCount = item.comment.likeCount + if (isLiked.not()) {
                            -1
                        } else {
                            1
                        }

                        return@replaceAll item.copy(
                            comment = item.comment.copy(
                                isLiked = isLiked,
                                isOwnerLiked = if (isOwner) {
                                    isLiked
                                } else {
                                    item.comment.isOwnerLiked
                                },
                                likeCount = likeCount
                            )
                        ).also {
                            updatedComment.element = it.comment
                        }
                    }

                    return@replaceAll item
                }
            }
    }
}
