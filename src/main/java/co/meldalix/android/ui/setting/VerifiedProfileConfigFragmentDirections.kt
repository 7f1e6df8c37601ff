/*
 * Gives the verified profile settings screen two global navigation actions: opening a club's home
 * and opening a club post's detail. Each one passes its argument to NavExploreDirections and
 * returns the NavDirections built there.
 */
package co.meldalix.android.ui.setting

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * The private constructor means these companion functions can only be used through the class.
 */
class VerifiedProfileConfigFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClubHome(clubId: String): NavDirections =
            NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
            NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
