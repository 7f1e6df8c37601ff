/*
 * Appends a new top-level comment to insertedCommentList inside emitAfterUpdate, leaving
 * fetchedCommentList untouched.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 새 댓글을 추가된 댓글 목록에 넣는다.
 */
internal suspend fun VlumCommentList.insertComment(
  targetComment: ClubPostComment.Comment
) {
  emitAfterUpdate {
    insertedCommentList = insertedCommentList.toMutableList().also {
      it.add(ClubPostCommentListItem.Comment(comment = targetComment))
    }
  }
}
