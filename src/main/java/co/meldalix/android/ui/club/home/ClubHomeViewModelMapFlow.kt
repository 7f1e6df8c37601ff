/*
 * Cold Flow exposing only the screen-capture flag of a ClubHomeUiState stream; each collect runs
 * upstream again through a new ClubHomeViewModelMapCollector.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubHomeViewModelMapFlow(
    private val upstream: Flow<ClubHomeUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ClubHomeViewModelMapCollector(collector))
    }
}
