/*
 * Lists the navigation actions reachable from the club notification settings screen. Each one
 * forwards to the shared NavExploreDirections global action, which sets the destination and packs
 * the arguments.
 */
package co.meldalix.android.ui.club.setting.notification

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubNotificationConfigFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    public fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
