package co.meldalix.android.ui.model.club.comment

/**
 * Appends the next page to the fetched comments. It also clears the inserted comments, sets
 * hasNextItems from the cursor and returns the load state to Idle.
 */
internal class FetchNextMerge(
    private val list: VlumCommentList,
    private val nextCursor: String?,
    private val nextList: List<ClubPostCommentListItem.Comment>,
) : () -> Unit {
    override fun invoke() {
        list.insertedCommentList = emptyList()
        list.hasNextItems = nextCursor != null
        list.loadNextState = VlumCommentListLoadItemState.Idle
        // distinctBy keeps the first occurrence, so an already fetched id keeps its old item. For
        // example, ids [1,2] plus [2,3] give [1,2,3].
        list.fetchedCommentList =
            (list.fetchedCommentList + nextList).distinctBy { it.id }
    }
}
