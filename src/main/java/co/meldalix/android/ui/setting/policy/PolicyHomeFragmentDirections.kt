/*
 * Supplies the navigation actions for the policy home screen. Each companion function forwards its
 * argument to the matching global action in NavExploreDirections: the club home by id, or a club
 * post detail target.
 */
package co.meldalix.android.ui.setting.policy

import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class PolicyHomeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClubHome(
            clubId: String
        ) = NavExploreDirections.actionGlobalClubHome(clubId)


        fun actionGlobalClubPostDetail(
            target: ClubPostDetailTarget
        ) = NavExploreDirections.actionGlobalClubPostDetail(target)

    }
}
