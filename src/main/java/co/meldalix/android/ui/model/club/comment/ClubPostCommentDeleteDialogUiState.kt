/*
 * UI state for the delete-comment dialog: a pending event and message, plus a progress flag from
 * which the delete button's state is derived.
 */
package co.meldalix.android.ui.model.club.comment

import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

data class ClubPostCommentDeleteDialogUiState(
    override val event: ClubPostCommentDeleteDialogEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,
    val isDeleteOnProgress: Boolean = false,
) : DefaultUiStateBase<ClubPostCommentDeleteDialogEvent>(
    event = event,
    messageEvent = messageEvent,
) {

    /**
     * Both button flags come from one flag, so while a delete runs the button shows loading and
     * cannot be pressed again.
     */
    val isDeleteButtonEnabled = !isDeleteOnProgress

    val isDeleteButtonLoading = isDeleteOnProgress
}
