/*
 * Holds the state of a club's notice list screen: a paged list of notices from the post
 * repository, plus club info and membership status loaded as soon as the view model is created.
 * The screen-facing uiState merges locally held state with the join-status flow and the paging
 * loading state. One-shot navigation and message events sit in nullable StateFlows that the screen
 * clears after handling them. Like toggles update the paged item in place first and then hand the
 * request to the like repository, but only for members. Notice items are re-wrapped with the
 * current club owner whenever that owner changes.
 */
package co.meldalix.android.ui.club.notice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import co.meldalix.android.R
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.LikeRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.notice.ClubNoticeListItem
import co.meldalix.android.ui.model.club.notice.ClubNoticeListUiState
import co.meldalix.android.ui.model.club.notice.ClubNoticeListUiStateEvent
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.paging.VlumListingModification
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ClubNoticeListViewModel(
    private val app: Application,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val postRepo: PostRepository,
    private val likeRepo: LikeRepository,
    private val eventRepo: EventRepository
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "ClubNoticeListVM"
    }

    /**
     * Builds the view model from the given club id and repositories; modelClass is not consulted,
     * so the result is cast to T unchecked.
     */
    class Factory(
        private val app: Application,
        private val clubId: String,
        private val clubRepo: ClubRepository,
        private val postRepo: PostRepository,
        private val likeRepo: LikeRepository,
        private val eventRepo: EventRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubNoticeListViewModel(app, clubId, clubRepo, postRepo, likeRepo, eventRepo) as T
        }
    }

    /**
     * Handle of the running loadData coroutine, kept so that a new load can cancel the previous
     * one; it is set back to null when a load ends.
     */
    private var loadDataJob: Job? = null

    // ------------------------------------
    // UiState
    // ------------------------------------
    private val noticePagingList =
        postRepo.getClubNoticeListing(viewModelScope, clubId)

    // 클럽 공지 목록 UiState
    private val _uiState = MutableStateFlow(ClubNoticeListUiState())

    /**
     * The first two sources overwrite clubJoinStatus and noticeListingState on every emission, so
     * those two fields in _uiState never reach the screen. With WhileSubscribed the combine runs
     * only while collected; otherwise value keeps the last result, starting from a default state.
     */
    val uiState: StateFlow<ClubNoticeListUiState> = combine(
        clubRepo.getClubJoinStatusFlow(clubId),
        noticePagingList.loadingStateFlow,
        _uiState.asStateFlow()
    ) { joinStatus, pagingLoadingState, state ->
        state.copy(
            clubJoinStatus = joinStatus,
            noticeListingState = pagingLoadingState
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ClubNoticeListUiState())

    // UiStateEvent
    private val _uiStateEvent = MutableStateFlow<ClubNoticeListUiStateEvent?>(null)
    /**
     * Holds at most one pending navigation or dialog event; a new event replaces an unhandled one,
     * and setUiStateEventHandled clears it so it is not delivered again.
     */
    val uiStateEvent: StateFlow<ClubNoticeListUiStateEvent?> = _uiStateEvent.asStateFlow()

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    // UiStateMessageEvent
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    /**
     * Same single-slot pattern for info and error snack messages, cleared by
     * setMessageEventHandled.
     */
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> =
        _uiStateMessageEvent.asStateFlow()

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    init {
        // Runs after the fields declared above it, which loadData needs (_uiState, loadDataJob and
        // the repositories).
        loadData()
    }

    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message = message)
    }

    /**
     * With no message the Error event carries null, as on the generic failure path of loadData.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message = message)
    }

    // ------------------------------------
    // VlumEvent
    // ------------------------------------
    // 외부의 이벤트 수신
    val eventFlow = eventRepo
        .eventFlow
        .filter { event ->
            (event is VlumEvent.ClubNoticePagingListPostUpdated && event.post.clubId == clubId) ||
                event.destination == VlumEventDestination.ClubNoticeList(clubId = clubId)
        }

    /**
     * Called after collecting from eventFlow, which passes post-updated notice events for posts of
     * this club and any event whose destination equals this club's notice list.
     */
    fun setEventHandled(event: VlumEvent) {
        eventRepo.setEventHandled(event)
    }

    // ------------------------------------
    // 클럽 공지 카드용
    // ------------------------------------
    // 게시글 정보로 이동
    fun goToClubPostDetail(item: ClubNoticeListItem.Post) {
        // Carries only the post id of the tapped notice.
        _uiStateEvent.value =
            ClubNoticeListUiStateEvent.GoToClubPostDetail(postId = item.post.postId)
    }

    // 페이지 종료
    fun quit() {
        _uiStateEvent.value =
            ClubNoticeListUiStateEvent.Quit
    }

    // 게시글 업데이트
    fun updatePost(post: ClubPostMeta) {
        // 공지 목록 업데이트
        noticePagingList.modify?.invoke(VlumListingModification.Update(ClubPostListItem.Post(post)))
    }

    // ------------------------------------
    // 데이터 로딩
    // ------------------------------------
    // 기본 정보 로드
    private fun loadData() {
        // Cancels any load still running so two loads do not write to _uiState at once, for
        // example when refreshAll is triggered repeatedly.
        loadDataJob?.cancel()
        // Launched through dlLaunch on Dispatchers.IO; the returned Job is stored for later
        // cancellation.
        loadDataJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                // 로딩중으로 설정
                _uiState.update { it.copy(isLoadDataOnProgress = true) }

                // 병렬로 클럽 정보 로드
                coroutineScope {
                    // 클럽 정보
                    val clubInfo = async { clubRepo.getClubInfo(clubId) }

                    // 클럽 가입 상태 확인
                    val joinStatus = async { clubRepo.getClubJoinStatus(clubId) }

                    // Both requests were started before either is awaited, so they run in
                    // parallel. The join-status result is discarded here; awaiting it makes a
                    // failure surface before club info is applied.
                    joinStatus.await()

                    val clubInfoResult = clubInfo.await()
                    // Success stores me, club info and owner; the owner then re-wraps the notice
                    // items in noticeListPagingDataFlow. Failed shows its description as an error
                    // and leaves earlier club info in place.
                    when (clubInfoResult) {
                        is GetClubInfoResult.Succeeded -> {
                            _uiState.update {
                                it.copy(
                                    me = clubInfoResult.me,
                                    clubInfo = clubInfoResult.clubInfo,
                                    clubOwner = clubInfoResult.clubOwner
                                )
                            }
                        }

                        is GetClubInfoResult.Failed -> {
                            showErrorMessage(message = clubInfoResult.description)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // 취소된 경우 조용히 로그만 남기기
                DlLog.i(TAG, "loadData cancelled", e)
            } catch (e: Exception) {
                // Any other failure, including one thrown from either async call inside
                // coroutineScope, is logged, reported and shown as a generic error with no
                // message.
                DlLog.e(TAG, "loadData failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                // Runs on success, failure and cancellation, so the progress flag does not stay
                // true after a load ends.
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
                loadDataJob = null
            }
        }
    }

    // 전체 새로고침
    fun refreshAll() {
        // 데이터 새로고침
        loadData()

        // 게시물 목록 새로고침
        noticePagingList.refresh?.invoke()
    }

    // ------------------------------------
    // 좋아요 기능
    // ------------------------------------
    // 클럽 가입 확인
    private fun ifClubJoined(callback: () -> Unit) {
        // Reads the latest combined state. isJoined is compared with false and true explicitly, so
        // if it is null neither branch runs and the action is silently ignored.
        val joined = uiState.value.isJoined
        if (joined == false) {
            showClubJoinDialog()
        } else if (joined == true) {
            callback()
        }
    }

    // 클럽 가입 유도
    fun showClubJoinDialog() {
        _uiStateEvent.value =
            ClubNoticeListUiStateEvent.ShowClubJoinDialog(clubId = clubId)
    }

    // 클럽 가입 완료 스낵바 출력
    fun showClubJoinedMessage() {
        showInfoMessage(app.getString(R.string.club_join_result_joined_snack_bar_desc))
    }

    // 글 좋아요 요청
    private fun likePost(postId: String, isLiked: Boolean) {
        // Passes the target like state, not a toggle, along with viewModelScope to the repository.
        likeRepo.requestLikePost(viewModelScope, postId, isLiked)
    }

    // 글 좋아요 토글
    fun togglePostLike(item: ClubNoticeListItem.Post) {
        // Only members can like; for a non-member this shows the join dialog instead.
        ifClubJoined {
            val isLiked = !item.post.isLiked
            // For example, an unliked post with 5 likes becomes liked with 6, and a liked post
            // with 5 becomes unliked with 4.
            val likeCount = item.post.likeCount + (if (isLiked) 1 else -1)
            // When the current user is the club owner, the owner-liked flag follows the user's new
            // like state, the inverse of the old isLiked. For anyone else it stays unchanged.
            val isOwnerLiked = if (uiState.value.isOwner == true) {
                when {
                    item.post.isLiked -> false
                    else -> true
                }
            } else {
                item.post.isOwnerLiked
            }

            // This copy is written into the paged list before the request is sent, so the card
            // updates without waiting for the server.
            val updatedPost = item.post.copy(
                isLiked = isLiked,
                isOwnerLiked = isOwnerLiked,
                likeCount = likeCount
            )

            // 로컬 업데이트
            updatePost(updatedPost)

            // 실제 요청은 LikeRepository에 위임
            likePost(item.post.postId, isLiked)
        }
    }

    // ------------------------------------
    // 게시글
    // ------------------------------------
    // 클럽 공지 페이징 목록
    val noticeListPagingDataFlow = combine(
        noticePagingList.pagingDataFlow,
        uiState
            .map { it.clubOwner }
            .distinctUntilChanged()
    ) { pagingData, clubOwner ->
        pagingData.map { post ->
            ClubNoticeListItem.Post(post.post, clubOwner)
        }
    }
}
