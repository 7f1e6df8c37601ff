/*
 * Callable that applies a fetched previous page, setting the prepend flag, resetting the load
 * state to Idle, and merging the items.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 로딩 성공시 상태 업데이트.
 */
internal class VlumCommentListFetchPrevSuccess(
  private val list: VlumCommentList,
  private val prevCursor: String?,
  private val itemList: List<ClubPostCommentListItem.Comment>
) : () -> Unit {
  override fun invoke() {
    // A null cursor means no earlier page remains to be loaded.
    list.hasPrevItems = prevCursor != null
    list.loadPrevState = VlumCommentListLoadItemState.Idle
    // Older items go first, and distinctBy keeps the first item with each id, so a fetched copy
    // wins over an existing one.
    list.fetchedCommentList = (itemList + list.fetchedCommentList).distinctBy { it.id }
  }
}
