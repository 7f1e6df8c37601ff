/*
 * Describes one club tile on the explore home, including whether to show a new-post badge.
 */
package co.meldalix.android.ui.model.explore

import co.meldalix.android.ui.model.Image

data class ExploreHomeClubItem(
    val clubId: String,
    val name: String,
    val description: String,
    val profileImage: Image,
    val isNewPostBadgeVisible: Boolean
) {
    /**
     * Copies clubId once, at construction.
     */
    val id = clubId
}
