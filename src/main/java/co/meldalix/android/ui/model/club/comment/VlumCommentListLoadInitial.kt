/*
 * Starts the first load anchored on the target's commentId for Comment or Reply targets, and on
 * null otherwise.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 최초 로딩.
 */
internal suspend fun VlumCommentList.loadInitialTarget() {
  val targetComment = when(val trg = target ) {
    is CommentListTarget.Comment -> trg.commentId
    is CommentListTarget.Reply -> trg.commentId
    else -> null
  }

  fetchInitial(targetComment, false, false)
}
