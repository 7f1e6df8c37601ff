/*
 * Resets the club post listing by invalidating the current paging source, if one exists. It also
 * drops all queued local modifications, so reloaded pages carry no replayed edits.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

internal class ClubPostListingClear(
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem>>,
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem>>>,
) : () -> Unit {

    override fun invoke() {
        // element is null until a source has been created, so nothing is invalidated then.
        pagingSource.element?.invalidate()
        modificationsFlow.value = listOf()
    }
}
