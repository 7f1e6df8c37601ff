/*
 * Replays the queued local edits over freshly paged notices without refetching. Each Update swaps
 * in the edited copy of a matching post, and each Delete removes matching posts.
 */
package co.meldalix.android.repo

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubNoticeModifications {

    // Applies the pending local edits, in order, on top of the paged data.
    suspend operator fun invoke(
        data: PagingData<ClubPostListItem.Post>,
        list: List<VlumListingModification<ClubPostListItem.Post>>,
    ): PagingData<ClubPostListItem.Post> {
        // Folding in list order means later edits act on the result of earlier ones. For example,
        // an Update followed by a Delete of the same id leaves that post removed.
        return list.fold(data) { acc, modification ->
            when (modification) {
                is VlumListingModification.Update -> {
                    val mapper = ClubNoticeUpdateMapper(modification)
                    acc.map { mapper(it) }
                }

                is VlumListingModification.Delete -> {
                    val filter = ClubNoticeDeleteFilter(modification)
                    acc.filter { filter(it) }
                }
            }
        }
    }
}
