/*
 * Works out what the join dialog shows from a few raw inputs: the typed nickname, the current
 * user, the club info, an error text and two progress flags. Each visible flag and text is a
 * computed getter, so every new copy of the state updates them together. Either progress flag puts
 * the state into loading.
 */
package co.meldalix.android.ui.model.club.join

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.club.Club

data class ClubJoinDialogUiState(
    private val nicknameInput: String = "",
    val nonVerifiedProfileImage: ConfigurableMedia? = null,
    private val clubInfo: Club? = null,
    private val me: Me? = null,
    val inputErrorText: String? = null,
    val isInitializeOnProgress: Boolean = false,
    val isJoinOnProgress: Boolean = false
) {
    val isLoading: Boolean
        get() = isInitializeOnProgress || isJoinOnProgress

    val nicknameTextAreaState: DlTextArea.TextAreaState
        get() = when {
            // The error check comes first, so the field stays in the error state even while a
            // request is running.
            inputErrorText != null -> DlTextArea.TextAreaState.ERROR
            isLoading -> DlTextArea.TextAreaState.DISABLED
            else -> DlTextArea.TextAreaState.ENABLED
        }

    val verifiedNickname: String
        get() = (me as? Me.Verified)?.nickname ?: ""

    val verifiedProfileImage: Image?
        get() = (me as? Me.Verified)?.profileImage

    val isVerifiedLayoutVisible: Boolean
        get() = me is Me.Verified

    val isNonVerifiedLayoutVisible: Boolean
        get() = me is Me.NonVerified

    val isInitialLoadingLayoutVisible: Boolean
        get() = isInitializeOnProgress

    val isJoinButtonEnabled: Boolean
        get() = when {
            // Loading turns the button off for any user. Otherwise a non-verified user must type a
            // non-blank nickname, so "  " keeps it off.
            isLoading -> false
            else -> when (me) {
                is Me.Verified -> true
                is Me.NonVerified -> nicknameInput.isNotBlank()
                null -> false
            }
        }

    val isJoinButtonLoading: Boolean
        get() = isJoinOnProgress

    val nickname: String
        get() = nicknameInput

    /**
     * Returns an empty title until club info is loaded.
     */
    fun buildTitle(context: Context): String {
        return clubInfo?.let { clubInfo ->
            context.getString(R.string.club_join_dialog_title_v2, clubInfo.name)
        } ?: ""
    }
}
