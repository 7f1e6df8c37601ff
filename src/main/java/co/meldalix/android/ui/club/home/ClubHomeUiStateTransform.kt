/*
 * Copies the given club home state with its join status replaced by the given status; every other
 * field of the state stays the same.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import co.meldalix.android.ui.model.club.join.ClubJoinStatus

internal class ClubHomeUiStateTransform: suspend (ClubJoinStatus, ClubHomeUiState) -> ClubHomeUiState {
    override suspend fun invoke(
        status: ClubJoinStatus,
        state: ClubHomeUiState,
    ): ClubHomeUiState {
        return state.copy(clubJoinStatus = status)
    }
}
