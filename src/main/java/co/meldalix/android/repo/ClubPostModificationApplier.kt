/*
 * Applies pending update and delete modifications to a PagingData stream, in list order. It chains
 * a map for each update and a filter for each delete, and returns the combined result.
 */
package co.meldalix.android.repo

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification

internal class ClubPostModificationApplier :
    suspend (
        PagingData<ClubPostListItem>,
        List<VlumListingModification<ClubPostListItem>>,
    ) -> PagingData<ClubPostListItem> {
    override suspend fun invoke(
        data: PagingData<ClubPostListItem>,
        modifications: List<VlumListingModification<ClubPostListItem>>,
    ): PagingData<ClubPostListItem> {
        var result = data
        for (modification in modifications) {
            // Order matters: an update and then a delete of the same post removes it, and a delete
            // and then an update leaves it gone, since the mapper cannot restore filtered items.
            result = when (modification) {
                is VlumListingModification.Update -> {
                    result.map(ClubPostUpdateMapper(modification))
                }
                is VlumListingModification.Delete -> {
                    result.filter(ClubPostDeleteFilter(modification))
                }
            }
        }
        return result
    }
}
