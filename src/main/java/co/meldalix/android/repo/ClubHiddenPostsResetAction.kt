/*
 * Restarts the hidden-posts listing by invalidating the current paging source and clearing the
 * pending modifications.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.VlumListingModification
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class ClubHiddenPostsResetAction(
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>,
    private val modificationsFlow: MutableStateFlow<List<VlumListingModification<ClubPostListItem.Post>>>,
) : () -> Unit {

    override fun invoke() {
        // The holder stays null until the factory first runs.
        pagingSource.element?.invalidate()

        // Cleared so earlier edits are not replayed over reloaded pages.
        modificationsFlow.value = emptyList()
    }
}
