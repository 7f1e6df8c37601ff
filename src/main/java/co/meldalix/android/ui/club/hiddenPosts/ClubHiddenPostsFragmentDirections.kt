/*
 * Builds the navigation actions that leave the hidden-posts screen. Two local actions lead to a
 * post detail and to a member profile, and each packs its argument into a Bundle. Two global
 * actions are forwarded to NavExploreDirections. The companion functions are the only way to
 * obtain any of them, since the class constructor and both action types are private.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

import java.io.Serializable

class ClubHiddenPostsFragmentDirections private constructor() {
    private data class ActionClubHiddenPostsToClubPostDetail(
        val target: ClubPostDetailTarget
    ) : NavDirections {
        override val actionId: Int = R.id.action_clubHiddenPosts_to_clubPostDetail

        override val arguments: Bundle
            @Suppress("CanBeVal")
            get() {
                val result = Bundle()
                // The target is stored as Parcelable if its class implements it, otherwise as
                // Serializable. This check runs on each read of arguments, not when the action is
                // created, so an unsupported type only throws at navigation time.
                if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                    result.putParcelable("target", this.target as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                    result.putSerializable("target", this.target as Serializable)
                } else {
                    throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Being a data class, two actions with the same member id compare equal.
     */
    private data class ActionClubHiddenPostsToClubMemberProfile(
        val clubMemberId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_clubHiddenPosts_to_clubMemberProfile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("clubMemberId", this.clubMemberId)
                return result
            }
    }

    companion object {
        fun actionClubHiddenPostsToClubPostDetail(target: ClubPostDetailTarget): NavDirections =
                ActionClubHiddenPostsToClubPostDetail(target)

        /**
         * Global actions are reached through NavExploreDirections with the same arguments.
         */
        fun actionGlobalClubHome(clubId: String): NavDirections =
            NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
            NavExploreDirections.actionGlobalClubPostDetail(target)

        fun actionClubHiddenPostsToClubMemberProfile(clubMemberId: String): NavDirections =
                ActionClubHiddenPostsToClubMemberProfile(clubMemberId)
    }
}
