/*
 * Flips the current user's like on one reply, found first by its parentCommentId among top-level
 * comments and then by its own id inside that comment's replies. The inserted and then the fetched
 * comment lists of a VlumCommentList are rebuilt as new lists, and the changed reply is handed
 * back through a nullable Ref holder. The class is a () -> Unit and does its work only when
 * invoked.
 */
package co.meldalix.android.ui.model.club.comment

import kotlin.jvm.internal.Ref

/**
 * updatedReply is only ever set to a non-null reply; if no parent comment or no reply matches, it
 * keeps whatever the caller put in it, such as null.
 */
internal class VlumCommentListToggleLikeReply(
    private val list: VlumCommentList,
    private val targetReply: ClubPostComment.Reply,
    private val isOwner: Boolean,
    private val updatedReply: Ref.ObjectRef<ClubPostComment.Reply?>
) : () -> Unit {
    override fun invoke() {
        // Only a comment whose id equals targetReply.parentCommentId is copied, and its replies
        // list is copied too, so neither the old comment nor its old replies list is modified.
        list.insertedCommentList = list.insertedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetReply.parentCommentId == item.comment.id) {
                        return@replaceAll item.copy(
                            comment = item.comment.copy(
                                replies = item.comment.replies
                                    .toMutableList()
                                    .apply {
                                        // The label lets return@replaceReply leave only the inner
                                        // per-reply lambda, while return@replaceAll leaves the
                                        // outer per-comment one; an unmatched reply is returned as
                                        // is.
                                        replaceAll replaceReply@{ reply ->
                                            if (targetReply.id == reply.id) {
                                                // Toggling reads the reply as stored in this list,
                                                // not targetReply: isLiked true with likeCount 3
                                                // gives false and 2, and false with 3 gives true and
                                                // 4.
                                                val isLiked = reply.isLiked.not()
                                                val likeCount = reply.likeCount + if (isLiked.not()) {
                                                    -1
                                                } else {
                                                    1
                                                }

                                                // isOwnerLiked follows the new isLiked only when
                                                // isOwner is true, otherwise the reply's stored
                                                // value is kept.
                                                return@replaceReply reply.copy(
                                                    isLiked = isLiked,
                                                    isOwnerLiked = if (isOwner) {
                                                        isLiked
                                                    } else {
                                                        reply.isOwnerLiked
                                                    },
                                                    likeCount = likeCount
                                                ).also {
                                                    // Set on every match; when the reply sits under its
                                                    // parent in both lists, the fetched list runs last
                                                    // and its copy is what remains.
                                                    updatedReply.element = it
                                                }
                                            }

                                            return@replaceReply reply
                                        }
                                    }
                            )
                        )
                    }

                    return@replaceAll item
                }
            }

        // Same rebuild on the fetched list, toggling from its own stored state, so the two lists
        // can end with different like states if they disagreed before.
        list.fetchedCommentList = list.fetchedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetReply.parentCommentId == item.comment.id) {
                        return@replaceAll item.copy(
                            comment = item.comment.copy(
                                replies = item.comment.replies
                                    .toMutableList()
                                    .apply {
                                        replaceAll replaceReply@{ reply ->
                                            if (targetReply.id == reply.id) {
                                                val isLiked = reply.isLiked.not()
                                                val likeCount = reply.likeCount + if (isLiked.not()) {
                                                    -1
                                                } else {
                                                    1
                                                }

                                                return@replaceReply reply.copy(
                                                    isLiked = isLiked,
                                                    isOwnerLiked = if (isOwner) {
                                                        isLiked
                                                    } else {
                                                        reply.isOwnerLiked
                                                    },
                                                    likeCount = likeCount
                                                ).also {
                                                    updatedReply.element = it
                                                }
                                            }

                                            return@replaceReply reply
                                        }
                                    }
                            )
                        )
                    }

                    return@replaceAll item
                }
            }
    }
}
