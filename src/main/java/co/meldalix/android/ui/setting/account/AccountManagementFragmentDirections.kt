/*
 * Supplies the navigation actions that lead away from the account management screen, as
 * NavDirections values. The three screen-specific actions take no arguments and only wrap an
 * action ID. The two global actions pass their arguments on to NavExploreDirections, so the club
 * destinations shared with other screens can also be reached from here.
 */
package co.meldalix.android.ui.setting.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * The private constructor leaves the companion object's functions as the only way to obtain these
 * directions.
 */
class AccountManagementFragmentDirections private constructor() {
    companion object {
        fun actionAccountManagementToDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountManagement_to_deleteAccount)

        fun actionAccountManagementToVerifiedProfileConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountManagement_to_verifiedProfileConfig)

        fun actionAccountManagementToDefaultProfileConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountManagement_to_defaultProfileConfig)

        fun actionGlobalClubHome(clubId: String): NavDirections =
            NavExploreDirections.actionGlobalClubHome(clubId = clubId)

        fun actionGlobalClubPostDetail(
            target: ClubPostDetailTarget
        ): NavDirections = NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
