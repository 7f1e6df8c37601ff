/*
 * Replaces a paged notice with the edited copy when their post ids match, and leaves every other
 * item as it was.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubNoticeUpdateMapper(
    private val modification: VlumListingModification<ClubPostListItem.Post>,
) {

    suspend operator fun invoke(item: ClubPostListItem.Post): ClubPostListItem.Post {
        // The modification must be an Update, otherwise this cast throws.
        val data = (modification as VlumListingModification.Update).data
        return when (data.post.postId == item.post.postId) {
            true -> data
            else -> item
        }
    }
}
