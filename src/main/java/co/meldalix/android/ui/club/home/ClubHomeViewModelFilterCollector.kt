/*
 * Forwards to the wrapped collector only the events that belong to the club shown by the given
 * ClubHomeViewModel, and silently drops the rest.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import kotlinx.coroutines.flow.FlowCollector

class ClubHomeViewModelFilterCollector(
    private val collector: FlowCollector<VlumEvent>,
    private val model: ClubHomeViewModel,
) : FlowCollector<VlumEvent> {
    /**
     * Reads model.clubId anew for every event rather than capturing it at construction.
     */
    override suspend fun emit(value: VlumEvent) {
        // Only events that concern this club's home are passed on
        val shouldEmit = (value is VlumEvent.ClubHomeRefresh && value.clubId == model.clubId) ||
                (value is VlumEvent.ClubHomePostPagingListPostUpdated && value.post.clubId == model.clubId) ||
                (value is VlumEvent.ClubHomePostPagingListPostDeleted && value.post.clubId == model.clubId) ||
                (value is VlumEvent.ClubHomePostPagingListPostHidden && value.post.clubId == model.clubId) ||
                (value is VlumEvent.ClubHomePostPagingListPostUnhidden && value.post.clubId == model.clubId) ||
                value.destination == VlumEventDestination.ClubHome(model.clubId)
        // The last test also lets any other event type through when its destination equals a
        // ClubHome destination built for the same clubId.
        if (shouldEmit) {
            collector.emit(value)
        }
    }
}
