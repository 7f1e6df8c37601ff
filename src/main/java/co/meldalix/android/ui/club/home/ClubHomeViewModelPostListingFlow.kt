/*
 * Turns each filter from the wrapped flow into a paged post listing for the view model's club.
 * Listings are cached in the model's _postPagingListMapFlow, keyed by target. When an earlier
 * filter comes back, the cached listing is emitted again rather than a new one being created in
 * viewModelScope.
 */
package co.meldalix.android.ui.club.home

import androidx.lifecycle.viewModelScope
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.home.ClubHomeDefaultPostListFilter
import co.meldalix.android.ui.model.club.home.ClubHomePostListTarget
import co.meldalix.android.utils.common.paging.VlumListing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class ClubHomeViewModelPostListingFlow(
    private val flow: Flow<ClubHomeDefaultPostListFilter>,
    private val model: ClubHomeViewModel
) : Flow<VlumListing<ClubPostListItem>> {
    override suspend fun collect(
        collector: FlowCollector<VlumListing<ClubPostListItem>>
    ) {
        flow.collect {
            val clubId = model.clubId
            // The target pairs clubId with the filter, so a change to either gives a different
            // cache key; clubId is read again on every emission.
            val target = ClubHomePostListTarget.Default(clubId, it)
            // Reuse the cached listing for this target, or create and cache a new one
            val pagingListing = model._postPagingListMapFlow.value[target] ?: model
                .postRepo
                .getClubPostListing(model.viewModelScope, target)
                .also { newListing ->
                    model._postPagingListMapFlow.update { prev ->
                        prev.toMutableMap().apply { this[target] = newListing }
                    }
                }

            collector.emit(pagingListing)
        }
    }
}
