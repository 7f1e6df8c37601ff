/*
 * Defines the two post-list tabs on the club home screen, each with a numeric id and a string
 * resource used as its title.
 */
package co.meldalix.android.ui.model.club.home

import androidx.annotation.StringRes
import co.meldalix.android.R

enum class ClubHomePostListTab(
    val id: Long,
    @StringRes
    val titleResId: Int,
) {
    DEFAULT(id = 0L, titleResId = R.string.club_home_post_list_tab_title_default),
    SUBSCRIPTION(id = 1L, titleResId = R.string.club_home_post_list_tab_title_subscription),
}
