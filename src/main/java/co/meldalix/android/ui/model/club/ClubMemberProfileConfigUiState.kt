/*
 * Holds immutable state for the club nickname and profile-image form, deriving text-area,
 * clear-button and submit-button flags from the input and two progress flags. Submit is enabled
 * only for a non-blank nickname that differs from remoteNickname or a Local image, while nothing
 * is loading; e.g. remote "a", input "a" and a non-Local image keeps it disabled.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase

data class ClubMemberProfileConfigUiState(
        override val result: ClubMemberProfileConfigResult? = null,
        override val alertMessage: SimpleUiStateAlert? = null,
        private val remoteNickname: String? = null,

        val clubId: String,
        val profileImage: ConfigurableMedia? = null,
        val nicknameInput: String = "",
        val inputErrorText: String? = null,
        val isInitializeOnProgress: Boolean = false,
        val isSubmitOnProgress: Boolean = false
) : SimpleUiStateBase<ClubMemberProfileConfigResult>(result, alertMessage) {

    /* Common */
    val isJoined: Boolean get() = true

    /* States */
    private val isLoading: Boolean = isInitializeOnProgress || isSubmitOnProgress

    /**
     * An error text wins over loading, so a field with inputErrorText stays ERROR even during
     * submission.
     */
    val nicknameTextAreaState: DlTextArea.TextAreaState get() =
        when {
            inputErrorText != null -> DlTextArea.TextAreaState.ERROR
            isLoading -> DlTextArea.TextAreaState.DISABLED
            else -> DlTextArea.TextAreaState.ENABLED
        }

    /* InputField */
    val isNicknameInputClearButtonVisible: Boolean get() = nicknameInput.isBlank().not()

    /* SubmitButton */
    val isSubmitButtonEnabled: Boolean get() =
        nicknameInput.isBlank().not() &&
                (
                        remoteNickname != nicknameInput ||
                        profileImage is ConfigurableMedia.Local
                ) &&
                isLoading.not()

    /**
     * Initialization disables submission without a spinner; only an in-flight submit shows
     * loading.
     */
    val isSubmitButtonLoading: Boolean get() = isSubmitOnProgress

}
