/*
 * Immutable screen state for a club's hidden posts list. The public flags are computed once from
 * private inputs when each instance is built, so changes must go through copy to refresh them.
 */
package co.meldalix.android.ui.model.club.hiddenPosts

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

data class ClubHiddenPostsUiState(
    private val clubId: String,
    private val me: ClubMember? = null,
    private val clubInfo: Club? = null,
    val clubOwner: ClubMember? = null,
    private val listLoadingState: PagingDataLoadingState = PagingDataLoadingState.Init,
    private val isLoadDataOnProgress: Boolean = false
) {
    // Derived from the constructor properties; null until the club info is loaded
    val isOwner: Boolean? =
        if (clubInfo != null) me?.isOwner == true
        else null
    /**
     * Either a separate data load or the paging list being busy counts as loading.
     */
    val isLoading: Boolean = isLoadDataOnProgress || listLoadingState == PagingDataLoadingState.Loading
    /**
     * Only SuccessEmpty shows the empty layout, so Init and Loading keep it hidden.
     */
    val isEmptyLayoutVisible: Boolean = listLoadingState == PagingDataLoadingState.SuccessEmpty
}
