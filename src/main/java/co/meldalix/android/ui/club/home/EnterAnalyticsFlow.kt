/*
 * Maps each club home state from the upstream flow to its entry analytics data, null included,
 * with no filtering or deduplication; each collect call collects upstream again through a new
 * EnterAnalyticsFlowCollector.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.analytics.club.EnterClubHomeAnalyticsData
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnterAnalyticsFlow(private val upstream: Flow<ClubHomeUiState>) :
    Flow<EnterClubHomeAnalyticsData?> {
    override suspend fun collect(collector: FlowCollector<EnterClubHomeAnalyticsData?>) {
        upstream.collect(EnterAnalyticsFlowCollector(collector))
    }
}
