/*
 * Builds the NavDirections for two global navigation actions, each carrying its argument under the
 * key its destination reads. The constructor and data classes are private, so callers reach them
 * only through the companion functions and see just the NavDirections interface. The Bundle is
 * rebuilt on every read of arguments.
 */
package co.meldalix.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import java.io.Serializable

class NavExploreDirections private constructor() {
    private data class ActionGlobalClubHome(
        val clubId: String,
    ) : NavDirections {
        /**
         * Each action class has one fixed action id, whatever its argument.
         */
        override val actionId: Int = R.id.action_global_clubHome

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("clubId", this.clubId)
            return result
        }
    }

    private data class ActionGlobalClubPostDetail(
        val target: ClubPostDetailTarget,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_clubPostDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. An enum passes the Serializable check. A type matching neither throws
            // here, when arguments is read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                result.putParcelable("target", this.target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
                result.putSerializable("target", this.target as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ClubPostDetailTarget::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun actionGlobalClubHome(clubId: String): NavDirections =
            ActionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
            ActionGlobalClubPostDetail(target)
    }
}
