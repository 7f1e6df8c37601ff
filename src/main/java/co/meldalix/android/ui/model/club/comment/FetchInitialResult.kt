/*
 * Replaces the list's state with a fresh first page. Inserted items are cleared, the load state
 * returns to Idle, and the fetched items become the given items.
 */
package co.meldalix.android.ui.model.club.comment

internal class FetchInitialResult(
    private val list: VlumCommentList,
    private val prevCursor: String?,
    private val nextCursor: String?,
    private val items: List<ClubPostCommentListItem.Comment>,
) : () -> Unit {
    override fun invoke() {
        list.insertedCommentList = emptyList()
        // A null cursor means there is nothing more in that direction, so a null prevCursor gives
        // hasPrevItems false.
        list.hasPrevItems = prevCursor != null
        list.hasNextItems = nextCursor != null
        list.loadNextState = VlumCommentListLoadItemState.Idle
        list.fetchedCommentList = items
    }
}
