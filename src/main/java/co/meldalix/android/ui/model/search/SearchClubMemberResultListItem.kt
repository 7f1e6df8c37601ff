/*
 * Club-member search result rows: a matched member, or an empty row keeping the searched keyword.
 */
package co.meldalix.android.ui.model.search

import co.meldalix.android.ui.model.club.ClubMember

sealed class SearchClubMemberResultListItem {

    data class Member(
        val member: ClubMember
    ) : SearchClubMemberResultListItem()

    data class Empty(
        val keyword: String
    ) : SearchClubMemberResultListItem()

}
