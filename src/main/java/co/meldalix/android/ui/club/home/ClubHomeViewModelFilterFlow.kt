/*
 * Cold Flow that filters events down to one club: each collect subscribes upstream afresh,
 * wrapping the caller's collector in ClubHomeViewModelFilterCollector.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.event.VlumEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubHomeViewModelFilterFlow(
    private val upstream: Flow<VlumEvent>,
    private val model: ClubHomeViewModel,
) : Flow<VlumEvent> {
    override suspend fun collect(collector: FlowCollector<VlumEvent>) {
        upstream.collect(ClubHomeViewModelFilterCollector(collector, model))
    }
}
