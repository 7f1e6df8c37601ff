/*
 * Exposes the leave screen's two global navigation actions, each passing its club id or post
 * target unchanged to the NavExploreDirections action of the same name; the private constructor
 * prevents instances.
 */
package co.meldalix.android.ui.club.leave

import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubLeaveFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
