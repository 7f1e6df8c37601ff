/*
 * Provides the account deletion screen's navigation directions as companion functions that forward
 * to the shared global actions opening a club home or a club post detail.
 */
package co.meldalix.android.ui.setting

import androidx.navigation.NavDirections

import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class DeleteAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(clubId: String): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
