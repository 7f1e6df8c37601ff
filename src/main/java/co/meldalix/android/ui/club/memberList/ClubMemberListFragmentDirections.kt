/*
 * Supplies navigation directions out of the club member list: a private action to a member
 * profile, and two global actions forwarded to NavExploreDirections. Only the companion functions
 * are usable, as the constructor is private.
 */
package co.meldalix.android.ui.club.memberList

import android.os.Bundle
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubMemberListFragmentDirections private constructor() {
    private data class ActionClubMemberListToClubMemberProfile(val clubMemberId: String) : NavDirections {
        override val actionId = R.id.action_clubMemberList_to_clubMemberProfile

        /**
         * A getter, so each read builds a fresh Bundle carrying clubMemberId.
         */
        override val arguments get() = Bundle().apply {
            putString("clubMemberId", this@ActionClubMemberListToClubMemberProfile.clubMemberId)
        }
    }

    companion object {
        fun actionClubMemberListToClubMemberProfile(clubMemberId: String): NavDirections =
            ActionClubMemberListToClubMemberProfile(clubMemberId)

        fun actionGlobalClubHome(clubId: String) = NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget) =
            NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
