/*
 * Turns the current member and their permissions into menu visibility flags, computed when the
 * state is built.
 */
package co.meldalix.android.ui.model.club.config

import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.ClubMemberPermissions

data class ClubSettingHomeUiState(
    private val user: ClubMember? = null,
    private val memberPermissions: ClubMemberPermissions? = null,

    val isInitializeOnProgress: Boolean = false,
) {
    private val isOwner: Boolean? = user?.isOwner
    val clubMemberId: String? = user?.clubMemberId
    val isHiddenPostMenuVisible: Boolean =
        memberPermissions != null && memberPermissions.isHiddenPostVisible
    /**
     * While the user is null, isOwner is null too, so owner and non-owner menus both stay hidden
     * until the member loads.
     */
    val isLeaveClubMenuVisible: Boolean = isOwner == false
    val isClubInfoConfigMenuVisible: Boolean = isOwner == true
    val isSubscriptionPlansMenuVisible: Boolean = isOwner == true
}
