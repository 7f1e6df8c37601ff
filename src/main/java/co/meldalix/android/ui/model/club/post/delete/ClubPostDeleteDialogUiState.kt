/*
 * Delete dialog state: event and messageEvent go to the base class, and isDeleteOnProgress drives
 * both button flags.
 */
package co.meldalix.android.ui.model.club.post.delete

import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

data class ClubPostDeleteDialogUiState(

    override val event: ClubPostDeleteDialogEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,

    val isDeleteOnProgress: Boolean = false

) : DefaultUiStateBase<ClubPostDeleteDialogEvent>(event, messageEvent) {

    /**
     * These are body vals, so each copy() recomputes them, and the enabled and loading flags are
     * always opposite.
     */
    val isDeleteButtonEnabled = !isDeleteOnProgress

    val isDeleteButtonLoading = isDeleteOnProgress

}
