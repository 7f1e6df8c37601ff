/*
 * Refreshes through fetchInitial with no target comment and true as its second argument.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 새로고침.
 */
internal suspend fun VlumCommentList.refreshList() {
  fetchInitial(null, true, false)
}
