/*
 * Receives one-off view model events for the club home screen, logs each one, marks it handled on
 * the fragment's view model, then sends each club home event to the matching view model action.
 * Events of any other type are still marked handled but are otherwise ignored.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.flow.FlowCollector

class ClubHomeEventCollector(
    private val handler: ClubHomeFragment,
) : FlowCollector<VlumEvent> {
    override suspend fun emit(value: VlumEvent) {
        DlLog.d("ClubHome", "eventFlow collected, event: $value")

        // Marking happens before the when, so every event is reported as handled, including events
        // that fall through to the else branch.
        handler.vm.setEventHandled(value)

        when (value) {
            is VlumEvent.ClubHomeRefresh -> {
                handler.vm.refreshAll()
            }
            is VlumEvent.ClubHomePostPagingListPostUpdated -> {
                handler.vm.updatePost(value.post)
            }
            is VlumEvent.ClubHomePostPagingListPostDeleted -> {
                handler.vm.deletePost(value.post)
            }
            is VlumEvent.ClubHomePostPagingListPostHidden -> {
                handler.vm.hidePost(value.post)
            }
            is VlumEvent.ClubHomePostPagingListPostUnhidden -> {
                handler.vm.refreshAll()
            }
            is VlumEvent.ClubJoined -> {
                handler.vm.onClubJoinedEventReceived(value.result)
            }
            is VlumEvent.ClubLeaved -> {
                handler.vm.onClubLeavedEventReceived()
            }
            else -> {
                // handles only club home specific events
            }
        }
    }
}
