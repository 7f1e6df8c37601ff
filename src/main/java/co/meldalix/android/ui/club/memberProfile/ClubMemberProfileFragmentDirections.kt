/*
 * Builds the NavDirections that lead away from the member profile screen. There are two local
 * actions, one carrying a clubId and one with no arguments, and two global actions whose
 * construction is handed to NavExploreDirections. The constructor is private, so callers use only
 * the companion functions.
 */
package co.meldalix.android.ui.club.memberProfile

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubMemberProfileFragmentDirections private constructor() {
    private data class ActionClubMemberProfileToClubMemberProfileConfig(
        val clubId: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_clubMemberProfile_to_clubMemberProfileConfig

        /**
         * Each read builds a fresh Bundle holding only the clubId under the key "clubId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("clubId", this.clubId)
                return result
            }
    }

    companion object {
        fun actionClubMemberProfileToClubMemberProfileConfig(clubId: String): NavDirections =
                ActionClubMemberProfileToClubMemberProfileConfig(clubId)

        fun actionClubMemberProfileToVerifiedProfileConfig(): NavDirections =
                ActionOnlyNavDirections(R.id.action_clubMemberProfile_to_verifiedProfileConfig)

        /**
         * Returns whatever NavExploreDirections builds for the same global action, so both screens
         * navigate the same way.
         */
        fun actionGlobalClubHome(clubId: String): NavDirections =
                NavExploreDirections.Companion.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
                NavExploreDirections.Companion.actionGlobalClubPostDetail(target)
    }
}
