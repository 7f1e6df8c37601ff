/*
 * Drives a screen where the signed-in user edits a nickname and profile image, and holds
 * everything the screen shows in one StateFlow of VerifiedProfileConfigUiState. On creation it
 * loads the user from UserRepository and fills the inputs, preferring values kept in
 * SavedStateHandle so that unsubmitted edits survive process recreation. Input and image-picker
 * callbacks update both the state and the handle. submit uploads a newly picked local image
 * through UploadRepository, then sends the nickname and the upload action to UserRepository.
 * Results and alerts are set as state fields, which the screen clears through setResultHandled and
 * setAlertMessageShown once it has acted on them.
 */
package co.meldalix.android.ui.setting

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import co.meldalix.android.R
import co.meldalix.android.repo.UploadRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.UpdateVerifiedProfileResult
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.setting.VerifiedProfileConfigResult
import co.meldalix.android.ui.model.setting.VerifiedProfileConfigUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VerifiedProfileConfigViewModel(private val app: Application,
                                     private val savedStateHandle: SavedStateHandle, private val userRepo: UserRepository,
                                     private val uploadRepo: UploadRepository) : AndroidViewModel(app) {

    /**
     * Builds the view model with the SavedStateHandle that the owner's saved-state registry
     * supplies, and passes both repositories through unchanged.
     */
    class Factory(private val app: Application,
                  owner: SavedStateRegistryOwner,
                  private val userRepo: UserRepository,
                  private val uploadRepo: UploadRepository) : AbstractSavedStateViewModelFactory(owner, null) {

        /**
         * The cast is unchecked, so this returns a VerifiedProfileConfigViewModel whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            VerifiedProfileConfigViewModel(app, handle, userRepo, uploadRepo) as T
    }

    companion object {
        private const val TAG = "VerifiedProfileConfigViewModel"
        /**
         * These are the keys under which unsubmitted picks are stored, and initialize reads them
         * back before it falls back to server values.
         */
        private const val STATE_KEY_PROFILE_IMAGE = "profileImage"
        private const val STATE_KEY_NICKNAME = "nickname"
    }

    /**
     * Set while a submission runs and cleared in its finally block, so submit ignores calls made
     * in between.
     */
    private var submitJob: Job? = null

    private val _uiState = MutableStateFlow(VerifiedProfileConfigUiState())

    val uiState = _uiState.asStateFlow()

    init {
        initialize()
    }

    /**
     * A null input is ignored. Any other value goes into both the state and the handle, so
     * initialize can restore it after recreation.
     */
    fun updateNicknameInput(nickname: String?) {
        if (nickname != null) {
            _uiState.update { it.copy(nicknameInput = nickname) }
            savedStateHandle[STATE_KEY_NICKNAME] = nickname
        }
    }

    fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        when (result) {
            is DlImageSelectCropperResult.Succeeded -> {
                // A successful pick that carries no image is treated as an unsupported media type
                // and shown as an alert.
                if (result.image == null) {
                    showAlertMessage(app.getString(R.string.editor_unsupported_media_type))
                } else {
                    val profileImage = ConfigurableMedia.Local(result.image.uri, result.image.size)
                    setProfileImage(profileImage)
                    // Saved so that a later initialize prefers this local pick over the server's
                    // image.
                    savedStateHandle[STATE_KEY_PROFILE_IMAGE] = profileImage
                }
            }
            is DlImageSelectCropperResult.Cancelled ->
                DlLog.d(TAG, "profileImageSelectCropper cancelled")
            is DlImageSelectCropperResult.Failed -> {
                // A failure is logged and reported to Sentry, but no alert is shown; a
                // cancellation is only logged.
                DlLog.e(TAG, "profileImageSelectCropper failed",
                    result.exception
                )
                DlSentry.capture(result.exception)
            }
        }
    }

    private fun setProfileImage(image: ConfigurableMedia.Local?) {
        _uiState.update { it.copy(profileImage = image) }
    }

    fun submit() {
        // A second tap while a submission is running does nothing.
        if (submitJob != null)
            return  
        // The inputs are read before the launch, so edits made after submit is pressed are not
        // sent.
        val nickname = uiState.value.nicknameInput
        val profileImage = uiState.value.profileImage
        submitJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isSubmitOnProgress = true) }
                // Only a newly picked local image is uploaded; otherwise the profile image is left as is.
                val profileImageUpdateAction: UploadedFileUpdateAction? = when (profileImage) {
                    is ConfigurableMedia.Local -> {
                        // For example, an image loaded from the server is not Local, so the action
                        // is null and updateVerifiedProfile receives null for the image.
                        val result = uploadRepo.uploadConfigurableMedia(app, profileImage,
                            UploadType.VERIFIED_PROFILE_IMAGE)
                        when (result) {
                            is UploadMediaResult.Success -> UploadedFileUpdateAction.Update(result.media.fileId)
                            is UploadMediaResult.Failed -> {
                                DlLog.e(TAG, "upload profileImage failed, result: $result")
                                showAlertMessage(result.description)
                                _uiState.update { it.copy(isSubmitOnProgress = false) }
                                // Leaves the coroutine without calling updateVerifiedProfile; the
                                // finally block still clears submitJob.
                                return@dlLaunch  
                            }
                        }
                    }
                    else -> null 
                }
                val result = userRepo.updateVerifiedProfile(nickname, profileImageUpdateAction)
                when (result) {
                    is UpdateVerifiedProfileResult.Succeeded -> {
                        // On success isSubmitOnProgress stays true, because quit sets the Quit
                        // result and the screen is expected to close.
                        _uiState.update { it.copy(remoteNickname = result.user.nickname) }
                        userRepo.updateMeLocal(result.user.nickname, result.user.profileImage)
                        quit()
                    }
                    is UpdateVerifiedProfileResult.NicknameValidationFailed -> {
                        // A nickname rejection is shown as an error text on the input field rather
                        // than as an alert.
                        _uiState.update { it.copy(inputErrorText = result.description, isSubmitOnProgress = false) }
                    }
                    is UpdateVerifiedProfileResult.Failed -> {
                        DlLog.e(TAG, "updateVerifiedProfile failed, result: $result")
                        showAlertMessage(result.description)
                        _uiState.update { it.copy(isSubmitOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "updateVerifiedProfile failed", e)
                DlSentry.capture(e)
                // Called without a message, so the alert carries a null text.
                showAlertMessage()
                _uiState.update { it.copy(isSubmitOnProgress = false) }
            } finally {
                // Runs on every path, including the early return after a failed upload, so a later
                // submit can start again.
                submitJob = null
            }
        }
    }

    fun quit() {
        _uiState.update { it.copy(result = VerifiedProfileConfigResult.Quit) }
    }

    /**
     * The screen calls this after acting on the result so that the same result is not handled
     * twice.
     */
    fun setResultHandled() {
        _uiState.update { it.copy(result = null) }
    }

    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            // Set before the try block so that the finally block always resets it, even when getMe
            // throws.
            _uiState.update { it.copy(isInitializeOnProgress = true) }
            try {
                val result = userRepo.getMe()
                if (result is GetMeResult.Succeeded) {
                    val nickname = result.me.nickname
                    // Saved-state values win over server values. For example, if an image was
                    // picked and the process was then killed, the saved Local image is shown
                    // instead of the server image.
                    val profileImage = savedStateHandle.get<ConfigurableMedia>(STATE_KEY_PROFILE_IMAGE)
                        ?: result.me.profileImage?.toConfigurableMedia()
                    val nicknameInput = savedStateHandle.get<String>(STATE_KEY_NICKNAME)
                        ?: result.me.nickname
                    _uiState.update {
                        it.copy(remoteNickname = nickname, profileImage = profileImage, nicknameInput = nicknameInput)
                    }
                } else if (result is GetMeResult.Failed) {
                    // Only a Failed result raises an alert; any other non-success result leaves
                    // the state unchanged.
                    showAlertMessage(result.description)
                }
            } catch (e: Exception) {
                // An exception is logged and reported, but no alert is shown, and the inputs keep
                // their default values.
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
            } finally {
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }

    /**
     * The message is optional, and each call replaces any alert that has not yet been shown.
     */
    private fun showAlertMessage(message: String? = null) {
        _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(message)) }
    }

    /**
     * The screen calls this after showing the alert, so the same alert is not shown again when the
     * state is next collected.
     */
    fun setAlertMessageShown() {
        _uiState.update { it.copy(alertMessage = null) }
    }
}
