/*
 * Appends a reply to its parent comment in both the fetched and the inserted comment lists, within
 * one emitAfterUpdate block.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 새 답글을 부모 댓글의 답글 목록에 넣는다.
 */
internal suspend fun VlumCommentList.insertReply(
  targetReply: ClubPostComment.Reply
) {
  emitAfterUpdate {
    fetchedCommentList = fetchedCommentList.toMutableList().also {
      // Each comment whose id equals parentCommentId gets a copy with the reply added at the end
      // of its replies, and the other comments pass through unchanged; if no id matches, the
      // contents stay the same.
      it.replaceAll { parentComment ->
        if (parentComment.comment.id == targetReply.parentCommentId) {
          parentComment.copy(
            comment = parentComment.comment.copy(
              replies = parentComment.comment.replies.toMutableList().also {
                it.add(targetReply)
              }
            )
          )
        } else {
          parentComment
        }
      }
    }
    // The same step runs on the inserted list, so the reply is added whichever list holds the
    // parent.
    insertedCommentList = insertedCommentList.toMutableList().also {
      it.replaceAll { parentComment ->
        if (parentComment.comment.id == targetReply.parentCommentId) {
          parentComment.copy(
            comment = parentComment.comment.copy(
              replies = parentComment.comment.replies.toMutableList().also {
                it.add(targetReply)
              }
            )
          )
        } else {
          parentComment
        }
      }
    }
  }
}
