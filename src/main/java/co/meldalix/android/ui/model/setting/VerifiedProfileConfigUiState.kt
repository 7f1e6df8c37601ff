/*
 * Holds the verified-profile editing screen's inputs and derives its text area state and button
 * flags from them. The derived values are fixed when an instance is built, so changing inputs
 * means copying the state to recompute them.
 */
package co.meldalix.android.ui.model.setting

import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase

data class VerifiedProfileConfigUiState(
    override val result: VerifiedProfileConfigResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    private val remoteNickname: String? = null,
    val profileImage: ConfigurableMedia? = null,
    val nicknameInput: String = "",
    val inputErrorText: String? = null,
    val isInitializeOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false
): SimpleUiStateBase<VerifiedProfileConfigResult>(
    result,
    alertMessage
) {
    private val isLoading = isInitializeOnProgress || isSubmitOnProgress

    /**
     * An error takes priority over loading, so an error text shown during a submit still gives
     * ERROR rather than DISABLED.
     */
    val nicknameTextAreaState = if (inputErrorText != null) {
        DlTextArea.TextAreaState.ERROR
    } else if (isLoading) {
        DlTextArea.TextAreaState.DISABLED
    } else {
        DlTextArea.TextAreaState.ENABLED
    }

    val isNicknameInputClearButtonVisible = nicknameInput.isNotBlank()

    /**
     * Submitting needs a non-blank input plus either a changed nickname or a Local profile image;
     * for example, remote "a", input "a" and a non-Local image stay disabled.
     */
    val isSubmitButtonEnabled = nicknameInput.isNotBlank()
            && (remoteNickname != nicknameInput || profileImage is ConfigurableMedia.Local)
            && isLoading.not()

    val isSubmitButtonLoading = isSubmitOnProgress
}
