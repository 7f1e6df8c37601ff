/*
 * Drives the club leave screen: on creation it loads the leave policy, and on request it asks the
 * repository to leave the club identified by clubId. Three state flows feed the view. uiState
 * holds the policy and progress flags, while uiStateEvent and uiStateMessageEvent each hold one
 * pending navigation event or message, which the view clears through the matching handled method.
 * A successful leave broadcasts a ClubLeaved event through eventRepo and then requests navigation
 * to the club home; failures become error messages.
 */
package co.meldalix.android.ui.club.leave

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.appScope
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.ClubLeaveUiState
import co.meldalix.android.ui.model.club.ClubLeaveUiStateEvent
import co.meldalix.android.ui.model.club.GetClubLeavePolicyResult
import co.meldalix.android.ui.model.club.LeaveClubResult
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 클럽탈퇴(종료) 화면 뷰모델
 */
class ClubLeaveViewModel(
  app: Application,
  private val clubId: String,
  private val clubRepo: ClubRepository,
  private val eventRepo: EventRepository
) : AndroidViewModel(app) {

  private val _uiState = MutableStateFlow(ClubLeaveUiState())
  val uiState: StateFlow<ClubLeaveUiState> = _uiState.asStateFlow()

  /**
   * Null means no navigation is pending. A StateFlow does not emit a value equal to its current
   * one, so the same event set twice without being cleared reaches collectors once.
   */
  private val _uiStateEvent = MutableStateFlow<ClubLeaveUiStateEvent?>(null)
  val uiStateEvent: StateFlow<ClubLeaveUiStateEvent?> = _uiStateEvent.asStateFlow()

  private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
  val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

  /**
   * Runs once per ViewModel instance, so the policy is fetched again only when a new instance is
   * created.
   */
  init {
    initialize()
  }

//region 이벤트 처리

  fun setUiStateEventHandled() {
    _uiStateEvent.value = null
  }

//endregion

//region 메시지 처리

  /**
   * 정보 메시지를 알린다
   */
  fun showInfoMessage(message: String) {
    _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
  }

  /**
   * 오류 메시지를 알린다
   */
  private fun showErrorMessage(message: String? = null) {
    _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
  }

  fun setMessageEventHandled() {
    _uiStateMessageEvent.value = null
  }

//endregion

//region 초기화 및 데이터 취득

  private fun initialize() {
    viewModelScope.dlLaunch {
      try {
        // The flag is raised inside the coroutine and lowered in finally, so it drops whether the
        // policy call succeeds, fails or throws.
        _uiState.update { it.copy(isInitializeOnProgress = true) }

        // 탈퇴 정책 취득
        val policyResult = clubRepo.getClubLeavePolicy()
        // A Failed result leaves the previous policy in uiState and only posts its description as
        // an error.
        when (policyResult) {
          is GetClubLeavePolicyResult.Succeeded -> {
            // 정책 전달
            _uiState.update { it.copy(policy = policyResult.policy) }
          }
          is GetClubLeavePolicyResult.Failed -> {
            // 메시지 알림
            showErrorMessage(policyResult.description)
          }
        }

      } catch (ex: Exception) {
        DlLog.e(TAG, "initialize failed", ex)
        DlSentry.capture(ex)
        // Called with no text, so the Error event carries a null message.
        showErrorMessage()
      } finally {
        _uiState.update { it.copy(isInitializeOnProgress = false) }
      }
    }
  }

//endregion

//region 회원탈퇴 실행

  private var leaveJob: Job? = null

  fun leaveClub() {
    // Ignores calls while a leave request is running. Because finally resets leaveJob, a retry is
    // possible after a failure or exception.
    if (leaveJob != null) return
    // Launched in appScope rather than viewModelScope, so clearing this ViewModel, which cancels
    // viewModelScope, does not cancel this request.
    leaveJob = appScope.dlLaunch {
      try {
        _uiState.update { it.copy(isLeaveOnProgress = true) }
        // 클럽탈퇴 실행
        val result = clubRepo.leaveClub(clubId)
        // On success isLeaveOnProgress stays true, keeping the screen busy while it navigates
        // away. Only the failure and exception paths lower it.
        when (result) {
          is LeaveClubResult.Succeeded -> {
            // 클럽탈퇴 이벤트 전파
            eventRepo.emitEvent(VlumEvent.ClubLeaved(VlumEventDestination.ClubHome(clubId)))
            // 클럽을 탈퇴해서 클럽홈으로 나가야 하는 것을 알린다
            quitCompletely()
          }
          is LeaveClubResult.Failed -> {
            // 메시지를 알린다
            showErrorMessage(result.description)
            _uiState.update { it.copy(isLeaveOnProgress = false) }
          }
        }
      } catch (ex: Exception) {
        DlLog.e(TAG, "leaveClub failed", ex)
        DlSentry.capture(ex)
        showErrorMessage()
        _uiState.update { it.copy(isLeaveOnProgress = false) }
      } finally {
        leaveJob = null
      }
    }
  }

//endregion

//region 네비게이션 처리

  /**
   * 화면에서 나가야 하는 것을 알린다
   */
  fun quit() {
    _uiStateEvent.value = ClubLeaveUiStateEvent.Quit
  }

  /**
   * 클럽을 탈퇴해서 클럽 홈으로 나가야 하는 것을 알린다
   */
  private fun quitCompletely() {
    _uiStateEvent.value = ClubLeaveUiStateEvent.QuitToClubHome
  }

//endregion

  class Factory(
    private val app: Application,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val eventRepo: EventRepository
  ) : ViewModelProvider.Factory {
    /**
     * modelClass is not inspected; a ClubLeaveViewModel built from the stored arguments is
     * returned cast to the requested T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ClubLeaveViewModel(app, clubId, clubRepo, eventRepo) as T
    }
  }

  companion object {
    private const val TAG = "ClubLeaveViewModel"
  }

}
