/*
 * Declares keyword search over clubs and over one club's members, each returning a paged
 * VlumListing.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.search.SearchClubMemberResultListItem
import co.meldalix.android.ui.model.search.SearchHomeResultListItem
import co.meldalix.android.utils.common.paging.VlumListing

import kotlinx.coroutines.CoroutineScope

interface SearchRepository {

    fun getSearchClubPagingList(
        defaultScope: CoroutineScope,
        keyword: String,
    ): VlumListing<SearchHomeResultListItem>

    /**
     * Results are limited to members of the club given by clubId.
     */
    fun getSearchClubMemberPagingList(
        defaultScope: CoroutineScope,
        clubId: String,
        keyword: String,
    ): VlumListing<SearchClubMemberResultListItem>
}
