/*
 * Replays the pending modifications over a PagingData stream, wrapping it in one map or filter per
 * modification, so local edits show without refetching.
 */
package co.meldalix.android.repo

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

class ClubHiddenPostsModificationApplier :
    suspend (PagingData<ClubPostListItem.Post>, List<VlumListingModification<ClubPostListItem.Post>>) -> PagingData<ClubPostListItem.Post> {

    override suspend fun invoke(
        data: PagingData<ClubPostListItem.Post>,
        list: List<VlumListingModification<ClubPostListItem.Post>>
    ): PagingData<ClubPostListItem.Post> {
        var result = data

        // Order matters because each step wraps the previous result: an Update after a Delete of
        // the same postId cannot bring the post back. An empty list returns data unchanged.
        for (modification in list) {
            when (modification) {
                is VlumListingModification.Update -> {
                    result = result.map(ClubHiddenPostsUpdateMapper(modification))
                }

                is VlumListingModification.Delete -> {
                    result = result.filter(ClubHiddenPostsDeleteFilter(modification))
                }
            }
        }

        return result
    }
}
