/*
 * Member list screen state; clubFanCount holds the formatted member count, or empty text while
 * clubInfo is null.
 */
package co.meldalix.android.ui.model.club.memberList

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.utils.common.toNFormatted

data class ClubMemberListUiState(
    private val clubId: String,
    val clubInfo: Club? = null,
    val isLoadDataOnProgress: Boolean = false,
) {
    val clubFanCount = clubInfo?.let { it.memberCount.toNFormatted() } ?: ""
}
