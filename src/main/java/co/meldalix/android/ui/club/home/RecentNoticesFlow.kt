/*
 * Projects each upstream club home state to its recent notices list as a separate flow, handing
 * the per-value mapping to RecentNoticesFlowCollector on every collect.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentNoticesFlow(private val upstream: Flow<ClubHomeUiState>) :
    Flow<List<ClubPostMeta>?> {
    override suspend fun collect(collector: FlowCollector<List<ClubPostMeta>?>) {
        upstream.collect(RecentNoticesFlowCollector(collector))
    }
}
