/*
 * Holds the make-public dialog's state and passes its result and alert to SimpleUiStateBase.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase

data class ClubMakePublicDialogUiState(
    override val result: ClubMakePublicDialogResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    private val isMakePublicOnProgress: Boolean = false,
) : SimpleUiStateBase<ClubMakePublicDialogResult>(result, alertMessage) {

    /**
     * While the request runs, the button is disabled and shows loading, so these two values are
     * always opposite.
     */
    val isMakePublicButtonEnabled = !isMakePublicOnProgress

    val isMakePublicButtonLoading = isMakePublicOnProgress
}
