/*
 * Wraps an EventState as an EventRepository: it flattens the state's stream of event maps into
 * single events, filters them by destination on request, and forwards emit and handled calls to
 * the state, logging each one afterward.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.state.EventState
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat

class EventRepositoryImpl(
    private val eventState: EventState,
) : EventRepository {
    /**
     * Each read builds a new flow in which every map the state emits is unrolled into its values,
     * with keys dropped, and flatMapConcat sends all of one map's values before the next map's.
     */
    override val eventFlow: Flow<VlumEvent>
        get() = eventState.eventFlow.flatMapConcat { it.values.asFlow() }

    override fun getEventFlowTo(destination: VlumEventDestination): Flow<VlumEvent> {
        return this.eventFlow.filter { it.destination == destination }
    }

    override fun emitEvent(event: VlumEvent) {
        eventState.emitEvent(event)
        DlLog.d(TAG, "emitEvent, event: $event")
    }

    override fun emitEvents(events: List<VlumEvent>) {
        eventState.emitEvents(events)
        DlLog.d(TAG, "emitEvents, events: $events")
    }

    override fun setEventHandled(event: VlumEvent) {
        eventState.setEventHandled(event)
        DlLog.d(TAG, "setEventHandled, event: $event")
    }

    companion object {
        private const val TAG = "EventRepositoryImpl"
    }
}
