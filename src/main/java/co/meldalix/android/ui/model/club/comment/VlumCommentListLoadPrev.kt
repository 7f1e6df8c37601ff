/*
 * Hands the previous-page cursor and the force flag straight to fetchPrev.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 이전 페이지 로딩.
 */
internal suspend fun VlumCommentList.loadPrevPage(
  prevCursor: String?,
  isForced: Boolean
) {
  fetchPrev(prevCursor, isForced)
}
