/*
 * Holds the default profile form's raw inputs and progress flags, and derives what the screen
 * shows from them; each derived value is computed once, when a copy is built.
 */
package co.meldalix.android.ui.model.setting

import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.ConfigurableMedia

data class DefaultProfileConfigUiState(
    val profileImage: ConfigurableMedia? = null,
    private val initialNickname: String? = null,
    private val nicknameInput: String = "",
    val nicknameInputErrorText: String? = null,
    val isInitializeOnProgress: Boolean = false,
    val isSubmitOnProgress: Boolean = false
) {

    private val isLoading: Boolean = isInitializeOnProgress || isSubmitOnProgress

    /**
     * Error text takes priority over loading, so the field stays in error while a request runs.
     */
    val nicknameTextAreaState: DlTextArea.TextAreaState = when {
        nicknameInputErrorText != null-> DlTextArea.TextAreaState.ERROR
        isLoading -> DlTextArea.TextAreaState.DISABLED
        else -> DlTextArea.TextAreaState.ENABLED
    }

    val isNicknameInputClearButtonVisible: Boolean = nicknameInput.isNotBlank()

    /**
     * Returns null when the input still equals the initial nickname; it is recomputed on each
     * read.
     */
    val nicknameIfUpdated: String?
        get() {
            return nicknameInput.takeIf { it != initialNickname }
        }


    /**
     * A new local image enables submit even when the nickname is unchanged, but a blank nickname
     * never does.
     */
    val isSubmitButtonEnabled: Boolean = nicknameInput.isNotBlank()
            && (nicknameInput != initialNickname || profileImage is ConfigurableMedia.Local)
            && !isLoading

    val isSubmitButtonLoading: Boolean = isSubmitOnProgress

}
