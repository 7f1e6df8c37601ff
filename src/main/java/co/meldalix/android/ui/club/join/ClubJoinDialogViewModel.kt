/*
 * Backs a dialog that asks the user to join a club by choosing a nickname and an optional profile
 * image. On creation it loads the club's join status and either dismisses straight away or fills
 * the inputs, preferring values restored from saved state over the server defaults. Input edits,
 * the user from userRepo and private flags are merged into one exposed uiState. joinClub uploads a
 * local image first, then calls clubRepo with the resulting file id. On success it publishes a
 * ClubJoined event, logs analytics for AR camera origins and requests dismissal through a one-shot
 * event flow that the UI must reset after handling.
 */
package co.meldalix.android.ui.club.join

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import co.meldalix.android.R
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.UploadRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.ui.model.analytics.arCamera.ArCameraJoinClubSucceededAnalyticsData
import co.meldalix.android.ui.model.club.GetClubJoinStatusResult
import co.meldalix.android.ui.model.club.JoinClubResult
import co.meldalix.android.ui.model.club.join.ClubJoinDialogFrom
import co.meldalix.android.ui.model.club.join.ClubJoinDialogTarget
import co.meldalix.android.ui.model.club.join.ClubJoinDialogUiState
import co.meldalix.android.ui.model.club.join.ClubJoinDialogUiStateEvent
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import co.meldalix.android.utils.eventAnalytics.getMixpanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The Factory builds it with a SavedStateHandle, so nickname and picked image survive process
 * death; target supplies the club id and the screen the dialog came from.
 */
class ClubJoinDialogViewModel(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val target: ClubJoinDialogTarget,
    private val clubRepo: ClubRepository,
    private val userRepo: UserRepository,
    private val uploadRepo: UploadRepository,
    private val eventRepo: EventRepository
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "ClubJoinDialogViewModel"
        private const val STATE_KEY_NICKNAME_INPUT = "nickname"
        private const val STATE_KEY_PROFILE_IMAGE = "profileImage"
    }

    // Non-null while a join request is running; blocks duplicate requests.
    private var joinJob: Job? = null

    // Every non-null value set here is also persisted in the saved state.
    val nicknameInputBinding: MutableLiveData<String> = object : MutableLiveData<String>(
        savedStateHandle.get<String>(STATE_KEY_NICKNAME_INPUT).orEmpty()
    ) {
        override fun setValue(value: String?) {
            super.setValue(value)
            if (value != null) {
                saveNicknameInput(value)
            }
        }
    }

    private val _uiState = MutableStateFlow(ClubJoinDialogUiState())
    /**
     * The exposed state always takes nicknameInput and me from their own sources, overriding
     * whatever _uiState holds for those fields. Because of WhileSubscribed, the combination only
     * updates while something collects it, and otherwise its value stays at the last computed or
     * initial state.
     */
    val uiState = combine(
        nicknameInputBinding.asFlow(),
        userRepo.getMeFlow(viewModelScope),
        _uiState
    ) { nicknameInput, me, uiState ->
        uiState.copy(
            nicknameInput = nicknameInput, me = me
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ClubJoinDialogUiState()
    )

    /**
     * The one-shot event sits in a StateFlow until the UI calls setUiStateEventHandled. StateFlow
     * ignores a value equal to the current one, so an unhandled Dismiss followed by another
     * Dismiss produces only one emission.
     */
    private val _uiStateEvent = MutableStateFlow<ClubJoinDialogUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    /**
     * Works the same way as the dismiss event: each message stays current until
     * setMessageEventHandled clears it to null.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()
    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showInfoMessage(infoMessage: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(infoMessage)
    }

    /**
     * A null cause yields a generic error, as used by the catch blocks when an exception carries
     * no user-facing text.
     */
    private fun showErrorMessage(cause: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(cause)
    }

    init {
        initialize()
    }

    /**
     * A Succeeded result with no image counts as an unsupported type and leaves the current image
     * untouched. Cancelled and Failed only log, and Failed also reports the exception to Sentry,
     * with no message shown to the user.
     */
    fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        if (result is DlImageSelectCropperResult.Succeeded) {
            if (result.image == null) {
                showErrorMessage(app.getString(R.string.editor_unsupported_media_type))
                return
            }

            setProfileImage(
                ConfigurableMedia.Local(
                    uri = result.image.uri,
                    size = result.image.size
                )
            )
        } else if (result is DlImageSelectCropperResult.Cancelled) {
            DlLog.d(TAG, "profileImageSelectCropper cancelled")
        } else if (result is DlImageSelectCropperResult.Failed) {
            DlLog.e(TAG, "profileImageSelectCropper failed", result.exception)
            DlSentry.capture(result.exception)
        }
    }

    private fun setProfileImage(image: ConfigurableMedia.Local) {
        _uiState.update { it.copy(nonVerifiedProfileImage = image) }
        // The SavedStateHandle setter rejects values it cannot place in a Bundle, so
        // ConfigurableMedia.Local must stay a type the saved state accepts.
        savedStateHandle[STATE_KEY_PROFILE_IMAGE] = image
    }

    private fun saveNicknameInput(newValue: String) {
        savedStateHandle[STATE_KEY_NICKNAME_INPUT] = newValue
    }

    /**
     * The guard and the assignment of joinJob run on the caller's thread, and the finally block
     * clears it on completion. For example, a double tap launches only one request, and after an
     * upload failure returns early, finally still clears joinJob so the user can retry.
     */
    fun joinClub() {
        if (joinJob != null) return

        // Inputs are captured before launching, so edits made while the request runs do not change
        // this request.
        val nickname = uiState.value.nickname
        val nonVerifiedProfileImage = uiState.value.nonVerifiedProfileImage
        joinJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isJoinOnProgress = true) }

                // An image counts as verified only once it has a server file id. A Local image is
                // uploaded and replaced by that id, while any other ConfigurableMedia variant, or
                // null, sends no image id.
                val verifiedProfileImageFileId: String? = if (nonVerifiedProfileImage is ConfigurableMedia.Local) {
                    val uploadResult = uploadRepo.uploadConfigurableMedia(
                        context = app,
                        media = nonVerifiedProfileImage,
                        uploadType = UploadType.CLUB_MEMBER_PROFILE_IMAGE
                    )

                    when (uploadResult) {
                        is UploadMediaResult.Success -> {
                            uploadResult.media.fileId
                        }
                        is UploadMediaResult.Failed -> {
                            DlLog.e(TAG, "upload profileImage failed, result: $uploadResult")
                            showErrorMessage(uploadResult.description)
                            _uiState.update { it.copy(isJoinOnProgress = false) }
                            // Returning here skips the join call entirely, and the finally block
                            // below still runs.
                            return@dlLaunch
                        }
                    }
                } else {
                    null
                }

                val joinClubResult = clubRepo.joinClub(
                    clubId = target.clubId,
                    nickname = nickname,
                    profileImageFileId = verifiedProfileImageFileId
                )
                // On success isJoinOnProgress is deliberately left true because the dialog is
                // being dismissed. Keeping it true also keeps the join action disabled until then.
                if (joinClubResult is JoinClubResult.Succeeded) {
                    emitEvent(joinClubResult)
                    trackJoinClubSucceeded()

                    dismiss()
                } else {
                    if (joinClubResult is JoinClubResult.NicknameValidationFailed) {
                        // A validation failure is shown inline under the nickname field instead of
                        // as a message.
                        _uiState.update { it.copy(inputErrorText = joinClubResult.description, isJoinOnProgress = false) }
                    } else if (joinClubResult is JoinClubResult.Failed)  {
                        DlLog.e(TAG, "joinClub failed, result: $joinClubResult")
                        showErrorMessage(joinClubResult.description)
                        _uiState.update { it.copy(isJoinOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "joinClub failed", e)
                DlSentry.capture(e)

                showErrorMessage()
                _uiState.update { it.copy(isJoinOnProgress = false) }
            } finally {
                joinJob = null
            }
        }
    }

    /**
     * Called once from init. isInitializeOnProgress is cleared in finally, so it resets on every
     * path, including the early return for an already-joined user.
     */
    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update { it.copy(isInitializeOnProgress = true) }
            try {
                val clubJoinStatusResult = clubRepo.getClubJoinStatus(target.clubId)
                if (clubJoinStatusResult is GetClubJoinStatusResult.Joined) {
                    dismiss()
                    return@dlLaunch
                } else if (clubJoinStatusResult is GetClubJoinStatusResult.NotJoined) {
                    // LiveData.setValue must run on the main thread, hence the switch from IO. The
                    // "nickname" key is the same key as STATE_KEY_NICKNAME_INPUT, so a restored
                    // edit wins over defaultNickname, and writing the default here also persists
                    // it.
                    withContext(Dispatchers.Main) {
                        nicknameInputBinding.value = savedStateHandle.get<String>("nickname")
                            ?: clubJoinStatusResult.defaultNickname
                    }

                    // A restored image likewise takes priority over the server's
                    // defaultProfileImage, and clubInfo is set only on the NotJoined path.
                    _uiState.update { uiState ->
                        uiState.copy(
                            nonVerifiedProfileImage = savedStateHandle[STATE_KEY_PROFILE_IMAGE]
                                ?: clubJoinStatusResult.defaultProfileImage?.toConfigurableMedia(),
                            clubInfo = clubJoinStatusResult.clubInfo
                        )
                    }
                } else if (clubJoinStatusResult is GetClubJoinStatusResult.Failed) {
                    // On Failed the dialog stays open without clubInfo, showing only the error.
                    showErrorMessage(clubJoinStatusResult.description)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)

                showErrorMessage()
            } finally {
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }

    fun cancel() {
        dismiss()
    }

    /**
     * Both user cancel and successful or already-joined flows end the same way: the UI observes
     * Dismiss and closes the dialog.
     */
    private fun dismiss() {
        _uiStateEvent.value = ClubJoinDialogUiStateEvent.Dismiss
    }

    private fun emitEvent(result: JoinClubResult.Succeeded) {
        // The when over target.from covers all four origins, so the ClubJoined event tells
        // listeners which screen to refresh or return to.
        val destination = when (val from = target.from) {
            is ClubJoinDialogFrom.ClubHome -> {
                VlumEventDestination.ClubHome(from.clubId)
            }
            is ClubJoinDialogFrom.ClubPostDetail -> {
                VlumEventDestination.PostDetail(from.postId)
            }
            is ClubJoinDialogFrom.ClubNoticeList -> {
                VlumEventDestination.ClubNoticeList(from.clubId)
            }
            is ClubJoinDialogFrom.ArCamera -> {
                VlumEventDestination.ArCamera
            }
        }

        eventRepo.emitEvent(
            VlumEvent.ClubJoined(
                result = result,
                destination = destination
            )
        )
    }

    private fun trackJoinClubSucceeded() {
        // Only joins started from the AR camera are tracked. For every other origin successEvent
        // is null and nothing is sent to Mixpanel.
        val successEvent = if (target.from is ClubJoinDialogFrom.ArCamera) {
            ArCameraJoinClubSucceededAnalyticsData(clubId = target.clubId).toMixpanelEvent()
        } else null

        successEvent?.let { event ->
            getMixpanel().track(app, event)
        }
    }

    /**
     * Passing null default args means the handle holds only what this ViewModel saved itself,
     * scoped to owner's saved state registry.
     */
    class Factory(
        private val app: Application,
        owner: SavedStateRegistryOwner,
        private val target: ClubJoinDialogTarget,
        private val clubRepo: ClubRepository,
        private val userRepo: UserRepository,
        private val uploadRepo: UploadRepository,
        private val eventRepo: EventRepository
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        /**
         * modelClass is not checked: this factory always builds a ClubJoinDialogViewModel and
         * casts it to T.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return ClubJoinDialogViewModel(app, handle, target, clubRepo, userRepo, uploadRepo, eventRepo) as T
        }
    }
}
