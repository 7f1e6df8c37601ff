/*
 * Builds the NavDirections for each navigation that leaves the settings home screen. The seven
 * action-only functions carry no arguments and only name an action id from R. The two global club
 * functions forward a club id or a post target to NavExploreDirections, which handles how those
 * arguments are packed.
 */
package co.meldalix.android.ui.setting.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class SettingHomeFragmentDirections private constructor() {
    companion object {
        fun actionSettingHomeToDefaultProfileConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_defaultProfileConfig)

        fun actionSettingHomeToVerifiedProfileConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_verifiedProfileConfig)

        fun actionSettingHomeToNotificationConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_notificationConfig)

        fun actionSettingHomeToDevTools(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_devTools)

        fun actionSettingHomeToPolicyHome(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_policyHome)

        fun actionSettingHomeToOrderHome(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_orderHome)

        fun actionSettingHomeToAccountManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHome_to_accountManagement)

        /**
         * Both global actions are shared with the explore graph, so any change to their arguments
         * belongs in NavExploreDirections.
         */
        fun actionGlobalClubHome(clubId: String): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections = NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
