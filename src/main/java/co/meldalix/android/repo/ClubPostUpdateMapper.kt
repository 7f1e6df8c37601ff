/*
 * Swaps a listing item for the updated data when both are posts sharing a postId, and passes every
 * other item through unchanged.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubPostUpdateMapper(
    private val modification: VlumListingModification<ClubPostListItem>,
) : suspend (ClubPostListItem) -> ClubPostListItem {
    override suspend fun invoke(item: ClubPostListItem): ClubPostListItem {
        // Valid only for Update modifications, which is the only case where the applier creates
        // this mapper.
        val data = (modification as VlumListingModification.Update<ClubPostListItem>).data
        return if (data is ClubPostListItem.Post &&
            item is ClubPostListItem.Post &&
            data.post.postId == item.post.postId
        ) {
            data
        } else {
            item
        }
    }
}
