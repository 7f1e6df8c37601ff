/*
 * Queues one local edit for the club post listing by appending it to the shared modifications
 * flow, which emits the new list to its collectors.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal  class ClubPostListingModify(
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem>>>,
) : (VlumListingModification<ClubPostListItem>) -> Unit {

    override fun invoke(modification: VlumListingModification<ClubPostListItem>) {
        // update retries the lambda on concurrent changes. Copying into a new list gives the
        // StateFlow an unequal value, because adding to the same list in place would not count as
        // a change.
        modificationsFlow.update { modifications ->
            modifications.toMutableList().apply {
                add(modification)
            }
        }
    }
}
