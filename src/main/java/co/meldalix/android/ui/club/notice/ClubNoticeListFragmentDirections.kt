/*
 * Builds the NavDirections used to leave the notice list. Two local actions, to post detail and to
 * member profile, are private data classes, each holding its action id and its argument bundle.
 * Two global actions delegate to NavExploreDirections. The private constructor leaves the
 * companion factories as the only way in.
 */
package co.meldalix.android.ui.club.notice

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

import java.io.Serializable

class ClubNoticeListFragmentDirections private constructor() {
    companion object {
        fun actionClubNoticeListToClubPostDetail(target: ClubPostDetailTarget): NavDirections =
            ActionClubNoticeListToClubPostDetail(target)

        fun actionClubNoticeListToClubMemberProfile(
            clubMemberId: String,
        ): NavDirections =
            ActionClubNoticeListToClubMemberProfile(clubMemberId)

        /**
         * A global action: clubId goes through unchanged to NavExploreDirections.
         */
        fun actionGlobalClubHome(clubId: String): NavDirections =
            NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(
            target: ClubPostDetailTarget,
        ):  NavDirections  = NavExploreDirections.actionGlobalClubPostDetail(target)  
    }

    private data class ActionClubNoticeListToClubPostDetail(
        val target: ClubPostDetailTarget,
    ) : NavDirections {
        override val actionId: Int = R.id.action_clubNoticeList_to_clubPostDetail
        
        /**
         * The getter builds a new Bundle on every read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs when arguments is read. Parcelable is tested first, so a
                // class that implements both interfaces is stored as Parcelable. A class that
                // implements neither only fails here, with UnsupportedOperationException, and not
                // when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                    result.putParcelable("target", target as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                    result.putSerializable("target",target as Serializable)
                } else {
                    throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        
    }

    private data class ActionClubNoticeListToClubMemberProfile(
        val clubMemberId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_clubNoticeList_to_clubMemberProfile
        
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the member id under this key.
                result.putString("clubMemberId", clubMemberId)
                return result
            }
    }
}
