/*
 * Callable that marks the list's forward page load as Failed when invoked.
 */
package co.meldalix.android.ui.model.club.comment

/**
 * 로딩 실패시 상태 업데이트.
 */
internal class VlumCommentListFetchNextFailed(
  private val list: VlumCommentList
) : () -> Unit {
  override fun invoke() {
    list.loadNextState = VlumCommentListLoadItemState.Failed
  }
}
