/*
 * Provides navigation directions for the notification settings screen. Both functions forward to
 * global actions in NavExploreDirections, which opens the club home and club post detail screens
 * from here without extra actions.
 */
package co.meldalix.android.ui.setting.notification

import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * [NotificationConfigFragment]에서 사용하는 Safe Args directions.
 * 전역 액션은 [NavExploreDirections]에 위임한다.
 */
class NotificationConfigFragmentDirections private constructor() {
    companion object {
        fun actionGlobalClubHome(clubId: String): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

        fun actionGlobalClubPostDetail(
            target: ClubPostDetailTarget,
        ): NavDirections = NavExploreDirections.actionGlobalClubPostDetail(target)
    }
}
