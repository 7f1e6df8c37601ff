/*
 * Derives a stream of tab data from the club home state flow; unlike the nullable sibling flows,
 * every upstream state produces a non-null value.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeListTabData
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListTabDataFlow(private val upstream: Flow<ClubHomeUiState>) :
    Flow<ClubHomeListTabData> {
    override suspend fun collect(collector: FlowCollector<ClubHomeListTabData>) {
        upstream.collect(ListTabDataFlowCollector(collector))
    }
}
