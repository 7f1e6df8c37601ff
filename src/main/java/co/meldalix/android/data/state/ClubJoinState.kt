/*
 * Process-wide store of join status per club, kept as a map keyed by club id inside one StateFlow.
 * setClubJoinStatus replaces the entry for a single club. getClubJoinStatusFlow derives a per-club
 * stream from the shared flow.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.club.join.ClubJoinStateData
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ClubJoinState private constructor(
) {
    companion object {

        private const val TAG = "ClubJoinState"

        @Volatile
        private var instance: ClubJoinState? = null

        fun getOrInit(): ClubJoinState {
            return instance ?: synchronized(this) {
                instance ?: ClubJoinState().also {
                    instance = it
                }
            }
        }
    }

    private val _clubJoinStatusFlow = MutableStateFlow(ClubJoinStateData())

    val clubJoinStatusFlow: StateFlow<ClubJoinStateData> = _clubJoinStatusFlow.asStateFlow()

    /**
     * Emits null for a club with no recorded status. distinctUntilChanged stops updates to other
     * clubs from re-emitting an unchanged status for this one.
     */
    fun getClubJoinStatusFlow(clubId: String): Flow<ClubJoinStatus?> {
        return clubJoinStatusFlow
            .map { v -> v.joinStateByClubId.get(clubId) }
            .distinctUntilChanged()
    }

    fun setClubJoinStatus(joinStatus: ClubJoinStatus) {
        _clubJoinStatusFlow.update { v ->
            v.copy(
                joinStateByClubId = v.joinStateByClubId.toMutableMap().apply {
                    put(joinStatus.clubId, joinStatus)
                }
            )
        }
    }
}
