/*
 * Queues a modification for the club notice listing by appending it to the shared pending list,
 * which a reset action empties.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ClubNoticeListingAppendModification(
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem.Post>>>,
) : (VlumListingModification<ClubPostListItem.Post>) -> Unit {

    override fun invoke(modification: VlumListingModification<ClubPostListItem.Post>) {
        // A new list is returned each time because update can retry the lambda; its extra element
        // makes it unequal to before, so the state flow emits.
        modificationsFlow.update { before ->
            mutableListOf<VlumListingModification<ClubPostListItem.Post>>().apply {
                addAll(before)
                add(modification)
            }
        }
    }
}
