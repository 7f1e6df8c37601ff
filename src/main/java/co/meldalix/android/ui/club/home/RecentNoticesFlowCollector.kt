/*
 * Emits the recent notices of each state it receives, or null when the state has no notice data;
 * no values are skipped or merged.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import kotlinx.coroutines.flow.FlowCollector

internal class RecentNoticesFlowCollector(private val downstream: FlowCollector<List<ClubPostMeta>?>) :
    FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        downstream.emit(value.noticeData?.recentNotices)
    }
}
