/*
 * Resets the notice listing: invalidates the paging source currently in the holder, if any, and
 * empties the pending modifications.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class ClubNoticeListingResetAction(
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>,
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem.Post>>>,
) : () -> Unit {

    override fun invoke() {
        pagingSource.element?.invalidate()

        // Assigning an empty list while the list is already empty emits nothing, since a state
        // flow skips equal values.
        modificationsFlow.value = emptyList()
    }
}
