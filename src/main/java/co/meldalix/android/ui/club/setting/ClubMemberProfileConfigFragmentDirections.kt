/*
 * Exposes the two global navigation actions from this screen, each delegating to
 * NavExploreDirections with the same argument, so it only forwards and adds no logic.
 */
package co.meldalix.android.ui.club.setting

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubMemberProfileConfigFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
