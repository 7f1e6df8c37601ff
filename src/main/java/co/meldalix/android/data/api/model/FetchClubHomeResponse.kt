/*
 * Holds a decoded club-home payload and turns it into the UI-level ClubHomeData. toClubHomeData
 * hands each nested response to its own converter and maps a missing me to NotJoined. It builds
 * the notice section only when a total count was sent, and keeps initial settings only when that
 * list was present.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.ClubHomeData
import co.meldalix.android.ui.model.club.ClubHomeNoticeData
import co.meldalix.android.ui.model.club.InitialSettingsData
import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.ui.model.club.JoinedClubMember
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchClubHomeResponse(
    val clubInfo: ClubInfoResponse,
    val me: ClubMemberPayload? = null,
    val recentNoticePosts: List<ClubPostPayload>,
    val noticePostTotalCount: Int? = null,
    val initialSettings: List<InitialSettingsItemResponse>? = null,
) {
    fun toClubHomeData(): ClubHomeData {
        // The notice section depends on noticePostTotalCount alone: a count of 3 with an empty
        // recentNoticePosts list still gives a notice with no recent entries, while a null count
        // drops recentNoticePosts entirely.
        return ClubHomeData(
            clubInfo = clubInfo.toClub(),
            clubOwner = clubInfo.toClubOwner(),
            myMemberInfo = if (me != null) {
                JoinedClubMember.Joined(me.toClubMember())
            } else {
                JoinedClubMember.NotJoined
            },
            notice = noticePostTotalCount?.let { totalCount ->
                ClubHomeNoticeData(
                    recentNotices = recentNoticePosts.map { it.toClubPost() },
                    totalNoticeCount = totalCount,
                )
            },
            initialSettings = initialSettings?.let { settings ->
                // Items that fail to convert are logged and skipped
                val settingsList: List<InitialSettingsItem> = settings.mapNotNull { setting ->
                    try {
                        setting.toInitialSettingsItem()
                    } catch (e: Exception) {
                        DlLog.e(TAG, "toInitialSettingsItem failed", e)
                        DlSentry.capture(e)
                        // Returning null makes mapNotNull drop only this item, so one bad setting
                        // shortens the list instead of failing the whole home conversion.
                        null
                    }
                }
                InitialSettingsData(list = settingsList)
            },
            isSubscriptionTabVisible = clubInfo.isSubscriptionTabVisible,
        )
    }

    companion object {
        private const val TAG = "FetchClubHomeResponse"
    }
}
