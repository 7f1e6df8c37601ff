/*
 * Appends each listing modification to the shared pending list that the applier replays over paged
 * data.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ClubHiddenPostsAppendModification(
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem.Post>>>,
) : (VlumListingModification<ClubPostListItem.Post>) -> Unit {

    override fun invoke(modification: VlumListingModification<ClubPostListItem.Post>) {
        // Builds a new list rather than mutating before, since update may rerun the lambda on
        // contention; the longer list never equals the old one, so collectors see every append.
        modificationsFlow.update { before ->
            mutableListOf<VlumListingModification<ClubPostListItem.Post>>().apply {
                addAll(before)
                add(modification)
            }
        }
    }
}
