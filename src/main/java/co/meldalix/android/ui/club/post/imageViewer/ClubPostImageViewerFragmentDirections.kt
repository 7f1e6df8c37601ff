/*
 * Exposes this screen's navigation actions to club home and to post detail by handing both to the
 * shared NavExploreDirections actions. The private constructor leaves the companion as the only
 * entry point.
 */
package co.meldalix.android.ui.club.post.imageViewer

import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

class ClubPostImageViewerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
