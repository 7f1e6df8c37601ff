/*
 * Gives this screen navigation actions by delegating to the global actions in
 * NavExploreDirections; the private constructor leaves only the companion functions usable.
 */
package co.meldalix.android.ui.setting.order

import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class OrderHomeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(clubId: String): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
