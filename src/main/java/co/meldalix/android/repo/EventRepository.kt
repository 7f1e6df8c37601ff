/*
 * Declares an event bus: one shared event flow, emitting single or batched events, and marking an
 * event as handled.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

interface EventRepository {
    val eventFlow: Flow<VlumEvent>
    /**
     * Default filter that keeps only events whose destination equals the argument.
     */
    fun getEventFlowTo(destination: VlumEventDestination): Flow<VlumEvent> =
        eventFlow.filter { it.destination == destination }

    fun emitEvent(event: VlumEvent)
    fun emitEvents(events: List<VlumEvent>)

    fun setEventHandled(event: VlumEvent)
}
