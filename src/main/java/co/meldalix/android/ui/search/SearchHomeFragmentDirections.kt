/*
 * Navigation directions from the search home screen. The club home action is built here, and the
 * global club home and post detail actions are handed to the explore graph's directions. The
 * private constructor leaves the companion functions as the only entry points.
 */
package co.meldalix.android.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class SearchHomeFragmentDirections private constructor() {
    companion object {
        fun actionSearchHomeToClubHome(clubId: String): NavDirections =
            ActionSearchHomeToClubHome(clubId)

        fun actionGlobalClubHome(clubId: String): NavDirections =
            NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
            NavExploreDirections.actionGlobalClubPostDetail(target)
    }

    private data class ActionSearchHomeToClubHome(val clubId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_searchHome_to_clubHome
        /**
         * Builds a fresh Bundle on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("clubId", clubId)
            }
    }
}
