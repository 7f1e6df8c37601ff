/*
 * Works out the joined-club section's visibility flags, toggle icon and button label from the club
 * list and the show-all flag. Every value is fixed at construction, so a change needs a new copy
 * of the item.
 */
package co.meldalix.android.ui.model.explore

import android.content.Context
import co.meldalix.android.R

data class ExploreHomeJoinedClubWrapperItem(
    val joinedClubList: List<ExploreHomeClubItem>,
    val isAllJoinedClubVisible: Boolean
) {
    /**
     * This flag and isEmptyLayoutVisible are always opposites, so exactly one of the two layouts
     * shows.
     */
    val isListLayoutVisible = joinedClubList.isNotEmpty()

    val isEmptyLayoutVisible = joinedClubList.isEmpty()

    /**
     * The toggle appears only with seven or more clubs; six clubs leave it hidden.
     */
    val isToggleButtonVisible = joinedClubList.size > 6

    /**
     * Expanded shows an up chevron and collapsed shows a down chevron.
     */
    val toggleButtonIcon = if (isAllJoinedClubVisible) {
        R.drawable.ic_chevron_up
    } else {
        R.drawable.ic_chevron_down
    }

    fun buildButtonText(context: Context): String {
        return if (isAllJoinedClubVisible) {
            context.getString(R.string.explore_joined_button_show_less)
        } else {
            context.getString(R.string.explore_joined_button_show_all)
        }
    }
}
