/*
 * Decides whether an item survives a delete: it is dropped only when both it and the deleted data
 * are posts with the same postId, and is kept otherwise.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubPostDeleteFilter(
    private val modification: VlumListingModification<ClubPostListItem>,
) : suspend (ClubPostListItem) -> Boolean {
    override suspend fun invoke(item: ClubPostListItem): Boolean {
        // The modification must be a Delete, and the applier builds this filter only in its Delete
        // branch.
        val data = (modification as VlumListingModification.Delete<ClubPostListItem>).data
        return if (data is ClubPostListItem.Post &&
            item is ClubPostListItem.Post &&
            data.post.postId == item.post.postId
        ) {
            false
        } else {
            true
        }
    }
}
