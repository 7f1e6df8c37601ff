/*
 * Passes the entry analytics field of every state it receives to the downstream collector, null
 * included; EnterAnalyticsFlow creates one for each collection.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.analytics.club.EnterClubHomeAnalyticsData
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class EnterAnalyticsFlowCollector(private val downstream: FlowCollector<EnterClubHomeAnalyticsData?>) :
    FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        downstream.emit(value.enterClubHomeAnalyticsData)
    }
}
