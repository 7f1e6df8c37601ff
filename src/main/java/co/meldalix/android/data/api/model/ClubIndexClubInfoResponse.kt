/*
 * Turns one club summary from the club index response into an item for the explore home list.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.explore.ExploreHomeClubItem

data class ClubIndexClubInfoResponse(
    val id: String,
    val name: String,
    val description: String,
    val profileImage: ImagePayload,
    val hasNewPost: Boolean,
) {
    /**
     * Copies fields across by name: hasNewPost becomes the badge flag, and the image payload goes
     * through toImage.
     */
    fun toExploreHomeClubItem(): ExploreHomeClubItem =
        ExploreHomeClubItem(
            clubId = id,
            name = name,
            description = description,
            profileImage = profileImage.toImage(),
            isNewPostBadgeVisible = hasNewPost,
        )
}
