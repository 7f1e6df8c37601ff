/*
 * Three join outcomes: NotJoined carries the club with a default nickname and an optional image,
 * Joined carries nothing, and Failed carries optional text.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.Image

sealed class GetClubJoinStatusResult {
    data class NotJoined(
        val clubInfo: Club,
        val defaultNickname: String,
        val defaultProfileImage: Image? = null
    ) : GetClubJoinStatusResult()

    object Joined : GetClubJoinStatusResult()
    data class Failed(val description: String? = null) : GetClubJoinStatusResult()
}
