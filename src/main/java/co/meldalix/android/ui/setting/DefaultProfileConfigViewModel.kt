/*
 * Drives a screen where the user edits their default nickname and profile image, then saves both
 * to the server. On creation it loads the current user. Values already kept in the saved state
 * take precedence over the loaded ones. The nickname lives in a LiveData for two-way binding and
 * is merged into the StateFlow of the rest of the screen state. Submitting uploads a newly picked
 * local image first, then sends the profile update. One-shot navigation and message events sit in
 * nullable StateFlows until the screen clears them through the matching handled method.
 */
package co.meldalix.android.ui.setting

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
import co.meldalix.android.repo.UploadRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.UpdateDefaultProfileResult
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.setting.DefaultProfileConfigUiState
import co.meldalix.android.ui.model.setting.DefaultProfileConfigUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult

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

class DefaultProfileConfigViewModel(
    private val app: Application,
    internal val savedStateHandle: SavedStateHandle,
    private val userRepo: UserRepository,
    private val uploadRepo: UploadRepository,
) : AndroidViewModel(app) {

    /**
     * Builds the ViewModel with the SavedStateHandle tied to the given owner, passing null default
     * arguments. It ignores key and modelClass.
     */
    class Factory(
        private val app: Application,
        owner: SavedStateRegistryOwner,
        private val userRepo: UserRepository,
        private val uploadRepo: UploadRepository,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // The cast is unchecked because create always returns this ViewModel, whatever
            // modelClass was asked for.
            @Suppress("UNCHECKED_CAST")
            return DefaultProfileConfigViewModel(
                app = app,
                savedStateHandle = handle,
                userRepo = userRepo,
                uploadRepo = uploadRepo,
            ) as T
        }
    }

    private companion object {
        const val TAG = "DefaultProfileConfigViewModel"

        /**
         * Both keys store user edits in the SavedStateHandle, so an edited nickname or a picked
         * image survives recreation of the ViewModel.
         */
        const val STATE_KEY_NICKNAME_INPUT = "nicknameInput"
        const val STATE_KEY_PROFILE_IMAGE = "profileImage"
    }

    /**
     * Starts from the saved nickname, or "" if none was saved. Every non-null value written
     * through setValue is copied back into the saved state. LiveData.postValue also ends in
     * setValue, so posted values are saved too.
     */
    val nicknameInputBinding = object : MutableLiveData<String>(savedStateHandle[STATE_KEY_NICKNAME_INPUT] ?: "") {
        override fun setValue(value: String?) {
            super.setValue(value)
            if (value != null) savedStateHandle[STATE_KEY_NICKNAME_INPUT] = value
        }
    }
    private val _uiState = MutableStateFlow(DefaultProfileConfigUiState())
    /**
     * Whatever nicknameInput sits in _uiState is replaced by the latest LiveData value. With
     * WhileSubscribed the combination runs only while something collects uiState, and it starts
     * from a default state.
     */
    val uiState: StateFlow<DefaultProfileConfigUiState> =
        nicknameInputBinding.asFlow().combine(_uiState.asStateFlow()) { nicknameInput, state ->
            state.copy(
                nicknameInput = nicknameInput,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            DefaultProfileConfigUiState(),
        )

    /**
     * Holds one pending event until setUiStateEventHandled resets it to null. A newer event
     * overwrites one not yet handled. Because StateFlow skips equal values, the same event is not
     * emitted again until it has been cleared.
     */
    private val _uiStateEvent = MutableStateFlow<DefaultProfileConfigUiStateEvent?>(null)
    val uiStateEvent: StateFlow<DefaultProfileConfigUiStateEvent?> = _uiStateEvent.asStateFlow()
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    /**
     * Works like the event flow above. Info and Error messages replace each other, and
     * setMessageEventHandled clears them.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    /**
     * Non-null while a submit is running, so extra submit calls are ignored. The finally block of
     * that coroutine resets it.
     */
    private var submitJob: Job? = null

    init {
        initialize()
    }

    fun launchProfileImageSelectCropper() {
        _uiStateEvent.value = DefaultProfileConfigUiStateEvent.LaunchProfileImageSelectCropper
    }

    /**
     * A Succeeded result with a null image shows an unsupported-media error. Cancelled is only
     * logged. Failed is logged and sent to Sentry, and no message is shown to the user.
     */
    fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        if (result is DlImageSelectCropperResult.Succeeded) {
            val image = result.image
            if (image == null) {
                showErrorMessage(app.getString(R.string.editor_unsupported_media_type))
            } else {
                val media = ConfigurableMedia.Local(image.uri, image.size)
                setProfileImage(media)
                // Saving the local media lets initialize prefer this selection over the server
                // image after the ViewModel is recreated.
                savedStateHandle[STATE_KEY_PROFILE_IMAGE] = media
            }
        } else if (result is DlImageSelectCropperResult.Cancelled) {
            DlLog.d(TAG, "profileImageSelectCropper cancelled")
        } else if (result is DlImageSelectCropperResult.Failed) {
            DlLog.e(TAG, "profileImageSelectCropper failed", result.exception)
            DlSentry.capture(result.exception)
        }
    }

    private fun setProfileImage(
        profileImage: ConfigurableMedia.Local,
    ) {
        _uiState.update { it.copy(profileImage = profileImage) }
    }

    fun clearNicknameInput() {
        nicknameInputBinding.value = ""
    }

    fun quit() {
        _uiStateEvent.value = DefaultProfileConfigUiStateEvent.Quit
    }

    /**
     * The nickname and image are read before the coroutine starts, so edits made during the
     * request do not change what is sent.
     */
    fun submit() {
        if (submitJob != null) return
        val nicknameIfUpdated = uiState.value.nicknameIfUpdated
        val profileImage = uiState.value.profileImage

        submitJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isSubmitOnProgress = true) }

                // Only a ConfigurableMedia.Local image is uploaded. Any other image, or none,
                // passes a null image update to updateDefaultProfile.
                val uploadedProfileImageUpdate = if (profileImage is ConfigurableMedia.Local) {
                    val uploadResult =
                        uploadRepo.uploadConfigurableMedia(app, profileImage, UploadType.DEFAULT_PROFILE_IMAGE)
                    when (uploadResult) {
                        is UploadMediaResult.Success -> {
                            UploadedFileUpdateAction.Update(uploadResult.media.fileId)
                        }
                        is UploadMediaResult.Failed -> {
                            DlLog.e(TAG, "upload profileImage failed, result: $uploadResult")
                            showErrorMessage(uploadResult.description)

                            _uiState.update { it.copy(isSubmitOnProgress = false) }
                            // Leaves the whole coroutine without touching the profile. The finally
                            // block still clears submitJob.
                            return@dlLaunch
                        }
                    }
                } else {
                    null
                }

                val result = userRepo.updateDefaultProfile(nicknameIfUpdated, uploadedProfileImageUpdate)
                when (result) {
                    is UpdateDefaultProfileResult.Succeeded -> {
                        // On success isSubmitOnProgress stays true, because quit follows and the
                        // screen is expected to close.
                        _uiState.update { it.copy(initialNickname = result.user.nickname) }
                        userRepo.updateMeLocal(result.user.nickname, result.user.profileImage)

                        quit()
                    }
                    is UpdateDefaultProfileResult.NicknameValidationFailed -> {
                        // A validation failure shows its text under the nickname field rather than
                        // as a message event.
                        _uiState.update { it.copy(nicknameInputErrorText = result.description, isSubmitOnProgress = false) }
                    }
                    is UpdateDefaultProfileResult.Failed -> {
                        showErrorMessage(result.description)

                        _uiState.update { it.copy(isSubmitOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "updateDefaultProfile failed", e)
                DlSentry.capture(e)
                // Shows an Error with a null message, unlike the failure branches, which pass the
                // server description.
                showErrorMessage()

                _uiState.update { it.copy(isSubmitOnProgress = false) }
            } finally {
                submitJob = null
            }
        }
    }

    /**
     * Runs on the IO dispatcher. isInitializeOnProgress is raised before the request and lowered
     * in finally on every path.
     */
    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update { it.copy(isInitializeOnProgress = true) }
            try {
                val result = userRepo.getMe()
                when (result) {
                    is GetMeResult.Succeeded -> {
                        // LiveData.setValue must be called on the main thread, so this write
                        // switches to Main while the rest stays on IO.
                        withContext(Dispatchers.Main) {
                            // A saved nickname wins over the server's. For example, a saved "abc"
                            // and a server nickname "xyz" give input "abc", while initialNickname
                            // below becomes "xyz".
                            nicknameInputBinding.value = savedStateHandle[STATE_KEY_NICKNAME_INPUT] ?: result.me.nickname
                        }
                        _uiState.update {
                            it.copy(
                                profileImage = (savedStateHandle.get<ConfigurableMedia>(STATE_KEY_PROFILE_IMAGE)
                                    ?: result.me.profileImage?.toConfigurableMedia()),
                                initialNickname = result.me.nickname,
                            )
                        }
                    }
                    is GetMeResult.Failed -> {
                        // A failed result shows its description. A thrown exception below is only
                        // logged and captured, with no message to the user.
                        showErrorMessage(result.description)
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
            } finally {
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }
}
