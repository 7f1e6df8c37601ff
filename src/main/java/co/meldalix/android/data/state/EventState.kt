/*
 * Keeps pending events keyed by id in insertion order and publishes them as a StateFlow. emitEvent
 * and emitEvents add events, and setEventHandled removes one. Each change builds a new
 * LinkedHashMap, so a map already handed to collectors is never mutated.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.event.VlumEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EventState private constructor() {
    private val _eventFlow = MutableStateFlow<LinkedHashMap<String, VlumEvent>>(linkedMapOf())
    val eventFlow = _eventFlow.asStateFlow()

    fun emitEvent(event: VlumEvent) {
        emitEvents(listOf(event))
    }

    fun emitEvents(newEvents: List<VlumEvent>) {
        _eventFlow.update { currentEvents ->
            LinkedHashMap(currentEvents).apply {
                // An event whose id is already present replaces the old entry but keeps its
                // position. Within one list, the last event with a given id wins.
                putAll(newEvents.associateBy { event -> event.id })
            }
        }
    }

    fun setEventHandled(event: VlumEvent) {
        _eventFlow.update { currentEvents ->
            LinkedHashMap(currentEvents).apply {
                remove(event.id)
            }
        }
    }

    companion object {
        private const val TAG = "EventState"

        @Volatile
        private var instance: EventState? = null

        fun getOrInit(): EventState =
            instance ?: synchronized(this) {
                instance ?: EventState().also { instance = it }
            }
    }
}
