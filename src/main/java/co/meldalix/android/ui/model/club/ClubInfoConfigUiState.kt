/*
 * Holds the state of the club info editing screen and derives each widget's state from it. Either
 * progress flag counts as loading, which disables both text areas and turns the submit button into
 * its loading form. The result and alert go to SimpleUiStateBase.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase

data class ClubInfoConfigUiState(
    override val result: ClubInfoConfigResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val initialClubInfo: Club? = null,
    val clubProfileImage: ConfigurableMedia? = null,
    val clubWallPaperImage: ConfigurableMedia? = null,
    val clubNameInput: String = "",
    val clubDescriptionInput: String = "",
    val isInitializeOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false,
) : SimpleUiStateBase<ClubInfoConfigResult>(result, alertMessage) {

    /**
     * Either initial loading or a submit in progress locks the inputs, so a second submit can't
     * start mid-request.
     */
    private val isLoading = isInitializeOnProgress || isSubmitOnProgress

    /**
     * Rollback appears only for a ConfigurableMedia.Local wallpaper; a null wallpaper hides it.
     */
    val isWallPaperRollbackButtonVisible = clubWallPaperImage is ConfigurableMedia.Local

    val clubNameTextAreaState =
        if (isLoading) DlTextArea.TextAreaState.DISABLED
        else DlTextArea.TextAreaState.ENABLED

    val isClubNameInputClearButtonVisible = clubNameInput.isNotBlank()

    val clubDescriptionTextAreaState =
        if (isLoading) DlTextArea.TextAreaState.DISABLED
        else DlTextArea.TextAreaState.ENABLED

    /**
     * A name of only spaces keeps submit disabled, since isNotBlank treats whitespace as blank.
     */
    val isSubmitButtonEnabled = clubNameInput.isNotBlank() && !isLoading

    val isSubmitButtonLoading = isLoading
}
