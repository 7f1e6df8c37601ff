/*
 * Builds a new ClubHomeListTabData from each state's post list tabs and selected tab, so each
 * emission carries both values taken from the same state snapshot.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeListTabData
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ListTabDataFlowCollector(private val downstream: FlowCollector<ClubHomeListTabData>) :
    FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        downstream.emit(
            ClubHomeListTabData(
                tabs = value.postListTabItems,
                selectedTab = value.selectedTab,
            )
        )
    }
}
