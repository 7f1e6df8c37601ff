/*
 * Map function for an Update modification: swaps in the updated post where the postId matches.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

class ClubHiddenPostsUpdateMapper(private val modification: VlumListingModification<ClubPostListItem.Post>) :
    suspend (ClubPostListItem.Post) -> ClubPostListItem.Post {

    override suspend fun invoke(post: ClubPostListItem.Post): ClubPostListItem.Post {
        // The cast throws for anything but Update; the applier uses this only for Update. Every
        // other post passes through unchanged.
        val mapping = modification as VlumListingModification.Update
        return if (mapping.data.post.postId == post.post.postId) mapping.data else post
    }
}
