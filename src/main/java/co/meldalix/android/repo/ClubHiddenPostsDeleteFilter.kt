/*
 * Filter predicate for a Delete modification: keeps every post whose postId differs from the
 * deleted post's.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

class ClubHiddenPostsDeleteFilter(private val modification: VlumListingModification<ClubPostListItem.Post>) :
    suspend (ClubPostListItem.Post) -> Boolean {

    override suspend fun invoke(post: ClubPostListItem.Post): Boolean {
        // The cast throws for any non-Delete modification; the applier builds this filter only for
        // Delete. Deleting postId 7 drops just post 7.
        val filtering = modification as VlumListingModification.Delete
        return filtering.data.post.postId != post.post.postId
    }
}
