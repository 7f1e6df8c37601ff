/*
 * Supplies the dev tools screen's navigation actions by passing each call to the matching global
 * explore-graph action, which opens a club home or a club post detail.
 */
package co.meldalix.android.ui.setting.devTools

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * The constructor is private, so only the companion's functions are used.
 */
class DevToolsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClubHome(
            clubId: String,
        ): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(
            target: ClubPostDetailTarget,
        ): NavDirections = NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
