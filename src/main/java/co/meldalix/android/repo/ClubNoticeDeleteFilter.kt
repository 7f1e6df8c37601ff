/*
 * Decides whether a paged notice survives a pending delete: it keeps every item whose post id
 * differs from the deleted one.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubNoticeDeleteFilter(
    private val modification: VlumListingModification<ClubPostListItem.Post>,
) {

    suspend operator fun invoke(item: ClubPostListItem.Post): Boolean {
        // The modification must be a Delete, or this cast throws.
        val data = (modification as VlumListingModification.Delete).data
        return data.post.postId != item.post.postId
    }
}
