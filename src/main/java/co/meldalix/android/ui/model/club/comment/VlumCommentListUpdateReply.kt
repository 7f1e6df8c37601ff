/*
 * Replaces one reply with targetReply inside its parent comment, matched by parentCommentId and
 * then by reply id, across both comment lists of a VlumCommentList. Unlike the like toggles, the
 * fetched list is rebuilt before the inserted one, and nothing is reported back. Each list is
 * copied with toMutableList and reassigned, so the old lists and replies lists stay unchanged.
 */
package co.meldalix.android.ui.model.club.comment

internal class VlumCommentListUpdateReply(
    private val list: VlumCommentList,
    private val targetReply: ClubPostComment.Reply
) : () -> Unit {
    override fun invoke() {
        list.fetchedCommentList = list.fetchedCommentList
            .toMutableList()
            .apply {
                replaceAll { item ->
                    if (targetReply.parentCommentId == item.comment.id) {
                        // Only the matching parent comment gets a new replies list; if
                        // targetReply.parentCommentId fits no comment, the list is reassigned with
                        // equal items.
                        return@replaceAll item.copy(
                            comment = item.comment.copy(
                                replies = item.comment.replies
                                    .toMutableList()
                                    .apply {
                                        replaceAll replaceReply@{ reply ->
                                            if (targetReply.id == reply.id) {
                                                // The stored reply is swapped for targetReply
                                                // wholesale, so every field, like state and count
                                                // included, comes from the caller's object.
                                                return@replaceReply targetReply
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

        // Same replacement on the inserted list, so the reply is updated in whichever of the two
        // lists contain it.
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
                                        replaceAll replaceReply@{ reply ->
                                            if (targetReply.id == reply.id) {
                                                return@replaceReply targetReply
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
