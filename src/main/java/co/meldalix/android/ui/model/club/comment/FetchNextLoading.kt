package co.meldalix.android.ui.model.club.comment

/**
 * Sets the list's loadNextState to Loading when invoked and changes no other field.
 */
internal class FetchNextLoading(
    private val list: VlumCommentList,
) : () -> Unit {
    override fun invoke() {
        list.loadNextState = VlumCommentListLoadItemState.Loading
    }
}
