/*
 * Continues from nextCursor, or falls back to an initial fetch when the cursor is null.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 다음 페이지 로딩.
 */
internal suspend fun VlumCommentList.loadNextPage(
  nextCursor: String?,
  isForced: Boolean
) {
  if (nextCursor != null) {
    fetchNext(nextCursor, isForced)
  } else {
    fetchInitial(null, false, isForced)
  }
}
