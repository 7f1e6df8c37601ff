/*
 * Serves one club's stickers and one sticker group's pack data as flows read from the club-keyed
 * map in StickerState, and fetches from the API when an entry is missing or not yet loaded. The
 * two public getters wrap that shared map in custom Flow classes. Their collectors pick out one
 * entry and may launch a background sync. Each sync runs on the IO dispatcher and writes its
 * result back into StickerState, whose map then re-emits into the same collectors. Group data can
 * also be re-fetched whenever the owning club's join status changes.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumStickerApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.StickerGroupResponse
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.StickerState
import co.meldalix.android.ui.model.sticker.StickerGroup
import co.meldalix.android.ui.model.sticker.StickerGroupData
import co.meldalix.android.ui.model.sticker.Stickers
import co.meldalix.android.ui.model.sticker.SyncStickerGroupDataResult
import co.meldalix.android.ui.model.sticker.SyncStickerGroupsResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.dlLaunchIn
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class StickerRepositoryImpl(
    private val api: VlumStickerApi,
    private val state: StickerState,
    private val clubState: ClubJoinState,
) : StickerRepository {

    companion object {
        private const val TAG = "StickerRepoImpl"
    }

    /**
     * A getter, so it reads state.stickersMapByClubFlow on each access rather than caching it.
     */
    private val stickersMapByClubFlow: StateFlow<Map<String, Stickers>> get() = state.stickersMapByClubFlow

    override fun getStickersFlow(defaultScope: CoroutineScope, clubId: String): Flow<Stickers> {
        return StickersFlow(stickersMapByClubFlow, clubId, defaultScope)
    }

    /**
     * A cold flow: each collect subscribes to the upstream map again, through a new collector
     * bound to this clubId.
     */
    private inner class StickersFlow(
        private val upstream: Flow<Map<String, Stickers>>,
        private val clubId: String,
        private val defaultScope: CoroutineScope,
    ) : Flow<Stickers> {
        override suspend fun collect(collector: FlowCollector<Stickers>) {
            upstream.collect(StickersFlowCollector(collector, clubId, defaultScope))
        }
    }

    private inner class StickersFlowCollector(
        private val collector: FlowCollector<Stickers>,
        private val clubId: String,
        private val defaultScope: CoroutineScope,
    ) : FlowCollector<Map<String, Stickers>> {
        override suspend fun emit(value: Map<String, Stickers>) {
            val stickers = value[clubId]
            // No stickers for this club yet: fetch them in the background
            if (stickers == null) {
                // This fires on every map emission in which the club is still absent, so several
                // syncs can start before an emitted map contains the club.
                syncStickerGroups(defaultScope, clubId)
            }
            // While the club is absent, nothing is passed downstream, so collectors get their
            // first value only once a map holds this club.
            if (stickers != null) {
                collector.emit(stickers)
            }
        }
    }

    override fun getStickerGroupDataFlow(
        defaultScope: CoroutineScope,
        clubId: String,
        stickerGroup: StickerGroup,
    ): Flow<StickerGroupData> {

        // Only groups that carry their own clubId get join-status watching; for other groups, only
        // the state-driven flow below runs.
        if (stickerGroup.clubId != null) {

            // Observe club join status to sync sticker group data
            clubState.getClubJoinStatusFlow(stickerGroup.clubId)
                .drop(1)
                .onEach { status ->
                    // Sync sticker group data whenever a join status is emitted
                    if (status != null) {
                        // The state key is the requested clubId, not stickerGroup.clubId. drop(1)
                        // skips the first emitted status, so only later statuses trigger a sync,
                        // and a null status is ignored.
                        syncStickerGroupData(clubId, stickerGroup)
                    }
                }
                .flowOn(Dispatchers.IO)
                .dlLaunchIn(defaultScope)
        }

        // The join-status watcher above is launched in defaultScope whether or not this returned
        // flow is ever collected, and it lasts as long as that scope.
        return StickerGroupDataFlow(stickersMapByClubFlow, clubId, stickerGroup, defaultScope)
    }

    private inner class StickerGroupDataFlow(
        private val upstream: Flow<Map<String, Stickers>>,
        private val clubId: String,
        private val stickerGroup: StickerGroup,
        private val defaultScope: CoroutineScope,
    ) : Flow<StickerGroupData> {
        override suspend fun collect(collector: FlowCollector<StickerGroupData>) {
            upstream.collect(StickerGroupDataFlowCollector(collector, clubId, stickerGroup, defaultScope))
        }
    }

    private inner class StickerGroupDataFlowCollector(
        private val collector: FlowCollector<StickerGroupData>,
        private val clubId: String,
        private val stickerGroup: StickerGroup,
        private val defaultScope: CoroutineScope,
    ) : FlowCollector<Map<String, Stickers>> {
        override suspend fun emit(value: Map<String, Stickers>) {
            // For example, with clubId "c1" and group id "g7", this reads
            // value["c1"].groupData["g7"]. It yields null when the club, its groupData or the
            // group entry is missing.
            val stickerGroupData = value[clubId]?.groupData?.get(stickerGroup.id)
            // Only Init starts a fetch. Loading, Valid and Invalid are left alone, so an entry
            // already being fetched or already resolved does not trigger a second fetch.
            when (stickerGroupData) {
                is StickerGroupData.Init -> syncStickerGroupData(defaultScope, clubId, stickerGroup)
                is StickerGroupData.Loading,
                is StickerGroupData.Valid,
                is StickerGroupData.Invalid,
                -> {
                }

                null -> {
                }
            }
            // A null entry emits nothing, so collectors wait until the group appears in the map.
            if (stickerGroupData != null) {
                collector.emit(stickerGroupData)
            }
        }
    }

    /**
     * State is written only on Success. ApiError yields Failed with the server's desc, and any
     * other NetworkResponse yields Failed with no message.
     */
    private suspend fun syncStickerGroups(clubId: String): SyncStickerGroupsResult = withContext(Dispatchers.IO) {
        val syncStickerGroupsResult: SyncStickerGroupsResult = when (val response = api.fetchStickerGroups(clubId)) {
            is NetworkResponse.Success -> {
                val stickerGroups = response.body.stickerGroups
                    .map(StickerGroupResponse::toStickerGroup)
                state.setStickerGroups(
                    clubId = clubId,
                    groups = stickerGroups,
                )
                SyncStickerGroupsResult.Succeeded
            }

            is NetworkResponse.ApiError -> {
                SyncStickerGroupsResult.Failed(response.body.desc)
            }

            else -> {
                SyncStickerGroupsResult.Failed()
            }
        }
        DlLog.i(TAG, "syncStickerGroups, result: $syncStickerGroupsResult")
        return@withContext syncStickerGroupsResult
    }

    /**
     * Fire-and-forget wrapper: the SyncStickerGroupsResult is discarded, and callers see the
     * outcome only through the state map.
     */
    private fun syncStickerGroups(defaultScope: CoroutineScope, clubId: String) {
        defaultScope.dlLaunch(Dispatchers.IO) {
            syncStickerGroups(clubId)
        }
    }

    private suspend fun syncStickerGroupData(
        clubId: String,
        stickerGroup: StickerGroup,
    ): SyncStickerGroupDataResult = withContext(Dispatchers.IO) {
        // Writing Loading first means the next map emission shows Loading instead of Init, so
        // StickerGroupDataFlowCollector does not launch another fetch for this group.
        state.setStickerGroupData(
            clubId = clubId,
            data = StickerGroupData.Loading(stickerGroup.id),
        )
        val syncStickerGroupDataResult: SyncStickerGroupDataResult =
            when (val response = api.fetchStickerPacks(stickerGroup.id)) {
                is NetworkResponse.Success -> {
                    val stickerGroupData = response.body.toStickerGroupData(stickerGroup.id)
                    state.setStickerGroupData(
                        clubId = clubId,
                        data = stickerGroupData,
                    )
                    SyncStickerGroupDataResult.Succeeded
                }

                is NetworkResponse.ApiError -> {
                    // Failures are stored as Invalid so observers see a final state instead of
                    // staying on Loading. The API error's desc goes into the description.
                    state.setStickerGroupData(
                        clubId = clubId,
                        data = StickerGroupData.Invalid(
                            stickerGroupId = stickerGroup.id,
                            description = response.body.desc,
                        ),
                    )
                    SyncStickerGroupDataResult.Failed(response.body.desc)
                }

                else -> {
                    // Non-API failures also end as Invalid, but with no description.
                    state.setStickerGroupData(
                        clubId = clubId,
                        data = StickerGroupData.Invalid(
                            stickerGroupId = stickerGroup.id,
                        ),
                    )
                    SyncStickerGroupDataResult.Failed()
                }
            }
        DlLog.i(TAG, "syncStickerGroupData, stickerGroup: $stickerGroup, result: $syncStickerGroupDataResult")
        return@withContext syncStickerGroupDataResult
    }

    /**
     * Fire-and-forget wrapper: the result is discarded, and the outcome reaches observers only
     * through the group data written to state.
     */
    private fun syncStickerGroupData(
        defaultScope: CoroutineScope,
        clubId: String,
        stickerGroup: StickerGroup,
    ) {
        defaultScope.dlLaunch(Dispatchers.IO) {
            syncStickerGroupData(clubId, stickerGroup)
        }
    }
}
