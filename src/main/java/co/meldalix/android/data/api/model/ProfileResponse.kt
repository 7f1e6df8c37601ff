/*
 * Holds an API profile and maps it to the UI Profile, converting the picture only when one is
 * present.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.Profile

data class ProfileResponse(
    val uid: String,
    val nickname: String,
    val profilePicture: ImagePayload? = null,
) {
    fun toProfile(): Profile = Profile(
        uid = uid,
        nickname = nickname,
        profileImage = profilePicture?.toImage(),
    )
}
