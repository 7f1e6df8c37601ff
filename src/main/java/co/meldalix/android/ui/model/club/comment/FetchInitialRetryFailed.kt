package co.meldalix.android.ui.model.club.comment

/**
 * Sets the list's loadNextState to Failed when invoked and changes no other field.
 */
internal class FetchInitialRetryFailed(
    private val list: VlumCommentList,
) : () -> Unit {
    override fun invoke() {
        list.loadNextState = VlumCommentListLoadItemState.Failed
    }
}
