/*
 * Maps each ClubHomeUiState from the wrapped flow to its selectedFilter. It emits once per
 * upstream state even when the filter has not changed, so repeated filters reach the collector.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeDefaultPostListFilter
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ClubHomeViewModelSelectedFilterFlow(
    private val flow: Flow<ClubHomeUiState>
) : Flow<ClubHomeDefaultPostListFilter> {
    override suspend fun collect(
        collector: FlowCollector<ClubHomeDefaultPostListFilter>
    ) {
        flow.collect {
            collector.emit(it.selectedFilter)
        }
    }
}
