/*
 * Supplies Compose previews with one sample list for the club home post filter dialog. The first
 * entry is the selected All filter, and the second is an unselected Filtered entry with an author
 * member id and the owner title resource.
 */
package co.meldalix.android.mock

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.home.ClubHomeDefaultPostListFilter
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogItem

class ClubHomePostListFilterDialogItemsProvider: PreviewParameterProvider<List<ClubHomePostListFilterDialogItem>> {
    /**
     * The sequence holds one list, so a preview using this provider renders once. The two entries
     * use different club ids.
     */
    override val values = sequenceOf(
        listOf(
            ClubHomePostListFilterDialogItem(
                filter = ClubHomeDefaultPostListFilter.All.create(clubId = "club_id_1"),
                isSelected = true,
            ),
            ClubHomePostListFilterDialogItem(
                filter = ClubHomeDefaultPostListFilter.Filtered(
                    clubId = "club_id_2",
                    authorClubMemberId = "member_id_1",
                    titleResId = R.string.club_home_post_list_filter_title_owner,
                ),
                isSelected = false,
            ),
        )
    )
}
