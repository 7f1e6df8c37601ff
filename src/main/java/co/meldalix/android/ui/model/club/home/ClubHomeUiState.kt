/*
 * Holds the club home screen state as one immutable value and derives every flag, text and list
 * the screen shows from the constructor inputs. Those inputs are club info, my membership, join
 * status, tab and filter selection, and paging states. Many derived values are nullable Booleans
 * where null means "not loaded yet". Comparisons such as `== true` and `== false` let a null hide
 * both branches. Derived vals read only vals declared above them, so declaration order matters.
 * The functions that take a Context resolve string resources from the current state.
 */
package co.meldalix.android.ui.model.club.home

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.analytics.club.EnterClubHomeAnalyticsData
import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubHomeNoticeData
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.InitialSettingsData
import co.meldalix.android.ui.model.club.JoinedClubMember
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.utils.common.toNFormatted
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

/**
 * Data class equality and copy() use only the constructor parameters. Every body property is
 * recomputed in each copy, so a state change means copying with new inputs.
 */
data class ClubHomeUiState(
    private val clubId: String,
    private val me: Me? = null,
    private val myMemberInfo: JoinedClubMember? = null,
    val clubInfo: Club? = null,
    val clubOwner: ClubMember? = null,
    private val clubJoinStatus: ClubJoinStatus? = null,
    val noticeData: ClubHomeNoticeData? = null,
    val initialSettingsData: InitialSettingsData? = null,
    val currentVisibleTabItems: Set<ClubHomePostListTabItem> = emptySet(),
    val isToolbarCollapsed: Boolean = false,
    val selectedTab: ClubHomePostListTab? = null,
    val isSubscriptionTabVisible: Boolean? = null,
    val selectedFilter: ClubHomeDefaultPostListFilter = ClubHomeDefaultPostListFilter.All.create(clubId),
    val postPagingListStateMap: Map<ClubHomePostListTarget, PagingDataLoadingState> = mapOf(),
    private val isProfileDescriptionExpandable: Boolean = false,
    val isProfileDescriptionExpanded: Boolean = false,
    private val isLoadDataOnProgress: Boolean = false,
) {

    /** 가입 여부 */
    val isJoined = clubJoinStatus?.isJoined

    /** 구독 여부 */
    val hasActiveSubscription = clubJoinStatus?.hasActiveSubscription

    /**
     * Stays null until both club info and my member info are loaded. Any member info that is not
     * Joined gives false, so a visitor who is loaded but not joined counts as a non-owner rather
     * than unknown.
     */
    val isOwner = kotlin.run {
        if (clubInfo == null || myMemberInfo == null) return@run null

        if (myMemberInfo !is JoinedClubMember.Joined) return@run false
        myMemberInfo.member.isOwner
    }

    /**
     * The key into postPagingListStateMap. The Default target carries the selected filter, so each
     * filter looks up its own paging state. A null tab gives a null target, which leaves the
     * loading and empty checks below null.
     */
    val listTarget = when (selectedTab) {
        ClubHomePostListTab.DEFAULT -> ClubHomePostListTarget.Default(clubId, selectedFilter)
        ClubHomePostListTab.SUBSCRIPTION -> ClubHomePostListTarget.Subscription(clubId)
        else -> null
    }

    /** 피드 리스트 로딩 상태 */
    private val isPostPagingListLoading = listTarget?.let { postPagingListStateMap[it] == PagingDataLoadingState.Loading }

    /** 클럽 홈 전체 화면 로딩 상태 */
    val isLoading = isLoadDataOnProgress || isPostPagingListLoading == true

    // Club Profile

    val clubName = clubInfo?.name ?: ""
    val clubDescription = clubInfo?.description ?: ""

    /**
     * Uses the toNFormatted display format. Both counts fall back to an empty string while club
     * info is missing.
     */
    val clubFanCount = clubInfo?.let { it.memberCount.toNFormatted() } ?: ""

    val clubPostCount = clubInfo?.let { it.postCount.toNFormatted() } ?: ""

    val clubProfileImage = clubInfo?.profileImage

    val clubWallPaperImage = clubInfo?.wallPaperImage

    val shareUrl = clubInfo?.shareUrl

    /** 클럽 프로필 UI 구성 가능 여부 */
    val isClubProfileVisible = clubInfo != null

    /** 클럽 설명 더보기 버튼 표시 여부 */
    val isProfileMoreButtonVisible = isProfileDescriptionExpandable

    /** 필터 레이아웃 표시 여부 */
    val isFilterLayoutVisible = selectedTab == ClubHomePostListTab.DEFAULT

    /**
     * Every condition must be exactly true or false, so an unknown owner or subscription status
     * hides the button. Example: isOwner null during loading gives false here.
     */
    private val isProfileSubscriptionButtonVisibleToMember =
        isOwner == false && me?.isSubscriptionUiVisible == true &&
                clubInfo?.hasActiveSubscriptionTier == true &&
                hasActiveSubscription == false

    /** 클럽 프로필 레이아웃 구독하기 버튼 표시 여부, 구독 전 유저 대상 */
    val isProfileSubscriptionButtonVisible = me != null && !me.isReviewerAccount &&
            isProfileSubscriptionButtonVisibleToMember

    /** 클럽 프로필 레이아웃 구독중 버튼 표시 여부, 구독 후 유저 대상 */
    val isProfileSubscribedButtonVisible = me != null && !me.isReviewerAccount &&
            isOwner == false && hasActiveSubscription == true

    /**
     * Returns a fixed string whatever the state.
     */
    fun buildProfileSubscriptionButtonText(context: Context): String {
        return context.getString(R.string.club_home_profile_subscription_button)
    }

    /**
     * This is the counterpart of the subscribe button on isSubscriptionUiVisible. With me present,
     * one requires it true and this one requires it false, so both are never visible together.
     */
    private val isProfileOpenSubscriptionButtonVisibleToMember =
        isOwner == false && me != null && me.isSubscriptionUiVisible.not() &&
                clubInfo?.hasActiveSubscriptionTier == true &&
                hasActiveSubscription == false

    /** 클럽 프로필 레이아웃 구독오픈 버튼 표시 여부, 구독 전 유저 대상 */
    val isProfileOpenSubscriptionButtonVisible = me != null && !me.isReviewerAccount &&
            isProfileOpenSubscriptionButtonVisibleToMember

    /** 클럽 프로필 클럽가입 버튼 표시 여부 */
    val isProfileClubJoinButtonVisible = isJoined == false

    // Club Home Notice List

    /** 클럽 홈 공지사항 레이아웃 표시 여부 */
    val isNoticeLayoutVisible = noticeData != null

    /** 전체보기 버튼 활성화 여부 */
    val isNoticeListShowMoreButtonEnabled = !noticeData?.recentNotices.isNullOrEmpty()

    /**
     * Returns an empty string when notice data or its total count is absent. Otherwise the count
     * is passed to the format string as text.
     */
    fun buildNoticeListShowMoreButtonText(context: Context): String {
        return noticeData?.totalNoticeCount?.let { noticeCount ->
            context.getString(R.string.club_home_notice_list_show_more_button, noticeCount.toString())
        } ?: ""
    }

    /** 공지사항 목록 표시 여부 */
    val isNoticeListVisible = !noticeData?.recentNotices.isNullOrEmpty()

    // Club Home Tab List

    val postListTabItems = mutableListOf(
        ClubHomePostListTabItem(clubId, ClubHomePostListTab.DEFAULT)
    ).apply {
        // DEFAULT is always the first tab. SUBSCRIPTION is appended only when the flag is exactly
        // true, so null keeps it hidden.
        if (isSubscriptionTabVisible == true) {
            add(ClubHomePostListTabItem(clubId, ClubHomePostListTab.SUBSCRIPTION))
        }
    }.toList()

    // Club Home Filter List

    private val defaultPostListFilters = mutableListOf<ClubHomeDefaultPostListFilter>(
        ClubHomeDefaultPostListFilter.All.create(clubId)
    ).apply {
        // The owner filter needs a known owner id and isOwner exactly false. An owner sees no
        // separate owner filter, and it is skipped while ownership is unknown.
        clubInfo?.ownerClubMemberId?.let { ownerClubMemberId ->
            if (isOwner == false) {
                add(
                    ClubHomeDefaultPostListFilter.Filtered(
                        clubId = clubId,
                        authorClubMemberId = ownerClubMemberId,
                        titleResId = R.string.club_home_post_list_filter_title_owner
                    )
                )
            }
        }

        // Only a Joined member gets the "me" filter. The final order is All, owner, me. Example: a
        // joined non-owner gets all three, an owner gets All and me, and a non-member gets All and
        // owner.
        if (myMemberInfo !is JoinedClubMember.Joined) return@apply
        add(
            ClubHomeDefaultPostListFilter.Filtered(
                clubId = clubId,
                authorClubMemberId = myMemberInfo.member.clubMemberId,
                titleResId = R.string.club_home_post_list_filter_title_me
            )
        )
    }.toList()

    /** 포스트 탭 레이아웃 표시 여부 */
    val isPostTabLayoutVisible = clubInfo != null

    /** 포스트 목록 표시 여부 */
    val isPostListVisible = clubInfo != null

    /** 포스트 목록 불러오기 성공 && 빈 리스트 */
    private val isPostPagingListEmpty = listTarget?.let { postPagingListStateMap[it] == PagingDataLoadingState.SuccessEmpty }

    /** 포스트 목록이 빈 상태일 때 레이아웃 표시 여부 */
    val isPostListEmptyLayoutVisible = isPostPagingListEmpty == true

    /** 초기 설정 표시 여부 */
    val isInitialSettingsVisible = initialSettingsData != null && initialSettingsData.list.isNotEmpty()

    /** 클럽 가입 이후 글작성 버튼 표시 여부 */
    val isPostButtonVisible = clubInfo != null && !clubInfo.isNewPostBlocked && isJoined == true &&
            (
                    selectedTab == ClubHomePostListTab.DEFAULT ||
                            (selectedTab == ClubHomePostListTab.SUBSCRIPTION && isOwner == true)
                    )

    /**
     * The floating join button shows only once the toolbar collapses and membership is known to be
     * false.
     */
    val isClubJoinFloatButtonVisible = isToolbarCollapsed && isJoined == false

    /**
     * An item is marked selected by equality with selectedFilter, so a filter rebuilt with the
     * same values still matches.
     */
    fun getPostListFilterDialogData() = ClubHomePostListFilterDialogData(
        items = defaultPostListFilters.map { filter ->
            ClubHomePostListFilterDialogItem(
                filter = filter,
                isSelected = selectedFilter == filter
            )
        }
    )

    /**
     * Uses the selected filter's title resource.
     */
    fun buildSelectedFilterText(context: Context) = context.getString(selectedFilter.titleResId)

    /** 선택된 탭과 필터에 맞는 빈 목록 안내 문구 */
    fun buildListEmptyLayoutDescription(context: Context): String {
        // Null means no text. It is resolved to an empty string at the end.
        val textResId = when (selectedTab) {
            ClubHomePostListTab.DEFAULT -> when (selectedFilter) {
                is ClubHomeDefaultPostListFilter.All -> when (clubJoinStatus?.isJoined) {
                    false -> R.string.club_home_post_list_empty_text_before_join
                    true -> R.string.club_home_post_list_empty_text_after_join
                    null -> null
                }

                is ClubHomeDefaultPostListFilter.Filtered -> {
                    // Null when the owner's member id is unknown. That falls to the else branch
                    // below and gives no text.
                    val isOwnerFilter = if (clubOwner?.clubMemberId != null) {
                        clubOwner.clubMemberId == selectedFilter.authorClubMemberId
                    } else {
                        null
                    }
                    when {
                        isOwnerFilter == true -> R.string.club_home_post_list_empty_text_owner_posts
                        isOwnerFilter == false && clubJoinStatus?.isJoined == false ->
                            R.string.club_home_post_list_empty_text_before_join
                        isOwnerFilter == false && clubJoinStatus?.isJoined == true ->
                            R.string.club_home_post_list_empty_text_after_join
                        else -> null
                    }
                }
            }

            // Only the owner gets empty-list text on the subscription tab.
            ClubHomePostListTab.SUBSCRIPTION -> if (isOwner == true) {
                R.string.club_home_post_list_empty_text_subscription_posts
            } else {
                null
            }

            else -> null
        }
        // Returns an empty string when no resource applies.
        return textResId?.let { context.getString(it) } ?: ""
    }

    /**
     * Built only once ownership and join status are both known, which lets them pass as non-null
     * Booleans.
     */
    val enterClubHomeAnalyticsData = if (isOwner != null && isJoined != null) {
        EnterClubHomeAnalyticsData(
            clubId = clubId,
            isOwner = isOwner,
            isJoined = isJoined
        )
    } else {
        null
    }

    /**
     * Reads the visible tab items rather than selectedTab. Capture is off whenever a subscription
     * tab item is present, even while the default tab is selected.
     */
    val isScreenCaptureEnabled = currentVisibleTabItems
        .map { it.tab }
        .contains(ClubHomePostListTab.SUBSCRIPTION)
        .not() // 구독 탭이 보이는 동안 캡처 불가

    // Club Home Subscription Status Dialog

    private val activeSubscription = when (myMemberInfo) {
        is JoinedClubMember.Joined -> myMemberInfo.member.activeSubscription
        else -> null
    }

    /**
     * Data exists only for a joined, non-reviewer user with an active subscription. Otherwise the
     * result is null.
     */
    val clubHomeSubscriptionStatusDialogData: ClubHomeSubscriptionStatusDialogData? = kotlin.run {
        // 리뷰어 계정이거나 유저 정보가 없으면 비표시
        if (me?.isReviewerAccount != false) return@run null

        // 멤버가 아닌 경우 비표시
        if (myMemberInfo !is JoinedClubMember.Joined) return@run null

        // A joined member without an active subscription yields null.
        activeSubscription
            ?.let { ClubHomeSubscriptionStatusDialogData(it) }
            ?: return@run null
    }
}
