/*
 * Emits the clubOwner of each ClubHomeUiState from the wrapped flow, one ClubMember? per upstream
 * state, even when it is null or unchanged.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ClubHomeViewModelClubOwnerFlow(
    private val flow: Flow<ClubHomeUiState>
) : Flow<ClubMember?> {
    override suspend fun collect(
        collector: FlowCollector<ClubMember?>
    ) {
        flow.collect {
            collector.emit(it.clubOwner)
        }
    }
}
