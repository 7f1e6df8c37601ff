/*
 * Logs each view-model event, marks it handled, then maps it to the matching view-model action,
 * one event at a time.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.log.DlLog

/**
 * 事件监听
 *
 */
internal suspend fun ClubPostDetailFragment.collectEvents() {
    vm.eventFlow.collect { ev ->
        DlLog.d("ClubPostDetail", "event: $ev")
        // Marking happens before dispatch, so an event is recorded as handled even if its action
        // throws.
        vm.setEventHandled(ev)
        // Hidden and unhidden both quit the screen; any other event type is ignored.
        when (ev) {
            is VlumEvent.PostDetailPostUpdated -> vm.refreshPost()
            is VlumEvent.PostDetailCommentDeleted -> vm.deleteComment(ev.comment)
            is VlumEvent.PostDetailPostHidden -> vm.quit()
            is VlumEvent.PostDetailPostUnhidden -> vm.quit()

            is VlumEvent.ClubJoined -> vm.showClubJoinedMessage()
            else -> Unit
        }
    }
}
