/*
 * Callable that puts the list's previous-page load into the Loading state.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 로딩 상태 업데이트.
 */
internal class VlumCommentListFetchPrevLoading(
  private val list: VlumCommentList
) : () -> Unit {
  override fun invoke() {
    list.loadPrevState = VlumCommentListLoadItemState.Loading
  }
}
