/*
 * Holds the inputs of the club notice screen and derives from them the toolbar title, membership
 * flags and one combined loading flag.
 */
package co.meldalix.android.ui.model.club.notice

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

data class ClubNoticeListUiState(
        private val me: ClubMember? = null,
        private val clubInfo: Club? = null,
        val clubOwner: ClubMember? = null,
        private val clubJoinStatus: ClubJoinStatus? = null,
        private val noticeListingState: PagingDataLoadingState? = null,
        private val isLoadDataOnProgress: Boolean = false,
) {
    /**
     * Gives an empty string when club info or its name is missing.
     */
    fun buildToolbarTitle(context: Context) = clubInfo?.name?.let {
        context.getString(R.string.club_notice_list_title, it)
    }.orEmpty()

    val isJoined = clubJoinStatus?.isJoined
    /**
     * Null until club info is set; after that, a missing member counts as false.
     */
    val isOwner = clubInfo?.let { me?.isOwner ?: false }
    /**
     * True while either the general data load or notice paging is loading.
     */
    val isLoading: Boolean = isLoadDataOnProgress || noticeListingState == PagingDataLoadingState.Loading

}
