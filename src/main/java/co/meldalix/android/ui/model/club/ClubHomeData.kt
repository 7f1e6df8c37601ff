/*
 * Groups one club with optional owner, own-membership, notice and initial-settings data, plus a
 * flag for the subscription tab.
 */
package co.meldalix.android.ui.model.club

data class ClubHomeData(
    val clubInfo: Club,
    val clubOwner: ClubMember? = null,
    val myMemberInfo: JoinedClubMember? = null,
    val notice: ClubHomeNoticeData? = null,
    val initialSettings: InitialSettingsData? = null,
    val isSubscriptionTabVisible: Boolean,
)
