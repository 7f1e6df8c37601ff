/*
 * Backs a screen where the current user edits their nickname and profile image for one club. At
 * creation it loads the member's server profile and lays any nickname or picked image kept in the
 * SavedStateHandle over it, so unsaved edits outlive process recreation. Edit methods change the
 * single immutable UI state and copy the values into saved state. submit uploads a newly picked
 * local image first, then sends the nickname and the uploaded file id to the club repository.
 * alertMessage and result are one-shot fields that the screen clears through setAlertMessageShown
 * and setResultHandled.
 */
package co.meldalix.android.ui.club.setting

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import co.meldalix.android.R
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.UploadRepository
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.club.ClubMemberProfileConfigResult
import co.meldalix.android.ui.model.club.ClubMemberProfileConfigUiState
import co.meldalix.android.ui.model.club.GetClubMeResult
import co.meldalix.android.ui.model.club.UpdateClubMemberProfileResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ClubMemberProfileConfigViewModel(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val uploadRepo: UploadRepository,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "ClubMemberProfileConfigViewModel"

        /**
         * Keys for savedStateHandle entries; initialize reads them back and prefers them over the
         * server values.
         */
        private const val STATE_KEY_PROFILE_IMAGE = "profileImage"
        private const val STATE_KEY_NICKNAME = "nickname"
    }

    /**
     * All state changes go through update with copy, which swaps the whole value atomically, so
     * the IO coroutines and main-thread callers can both write it.
     */
    private val _uiState = MutableStateFlow(ClubMemberProfileConfigUiState(clubId = clubId))
    val uiState: StateFlow<ClubMemberProfileConfigUiState> = _uiState.asStateFlow()

    init {
        initialize()
    }

    fun updateNicknameInput(nicknameInput: String?) {
        // A null input is ignored and leaves both the state and the saved value as they were; an
        // empty string is accepted and stored.
        if (nicknameInput != null) {
            _uiState.update {
                it.copy(nicknameInput = nicknameInput)
            }
            savedStateHandle[STATE_KEY_NICKNAME] = nicknameInput
        }
    }

    /**
     * With the default null message the alert carries no text; the catch blocks use this for
     * generic errors.
     */
    private fun showAlertMessage(message: String? = null) {
        _uiState.update {
            it.copy(alertMessage = SimpleUiStateAlert(message))
        }
    }

    fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        when (result) {
            is DlImageSelectCropperResult.Succeeded -> {
                val image = result.image
                // A successful pick can still carry no image; it is reported as unsupported media
                // and the current image is kept.
                if (image == null) {
                    showAlertMessage(
                        message = app.getString(R.string.editor_unsupported_media_type)
                    )
                    return
                }
                val media = ConfigurableMedia.Local(
                    uri = image.uri,
                    size = image.size,
                )
                setProfileImage(media)
                // Saving the pick means a recreated ViewModel restores it in initialize instead of
                // the server image; only Local media is written here.
                savedStateHandle[STATE_KEY_PROFILE_IMAGE] = media
            }

            is DlImageSelectCropperResult.Cancelled -> {
                DlLog.d(TAG, "profileImageSelectCropper cancelled")
            }

            is DlImageSelectCropperResult.Failed -> {
                // A failed pick is logged and reported, but the user gets no alert.
                DlLog.e(TAG, "profileImageSelectCropper failed", result.exception)
                DlSentry.capture(result.exception)
            }
        }
    }

    private fun setProfileImage(profileImage: ConfigurableMedia.Local) {
        _uiState.update {
            it.copy(profileImage = profileImage)
        }
    }

    /**
     * Non-null while a submission runs; the finally block clears it, after success too.
     */
    private var submitJob: Job? = null

    /**
     * Returns at once while a submission is running, so repeated taps send a single request.
     */
    fun submit() {
        if (submitJob != null) {
            return
        }

        // Inputs are read before launching, so edits typed while the request runs are not sent.
        val nicknameInput = uiState.value.nicknameInput
        val profileImage = uiState.value.profileImage

        submitJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update {
                    it.copy(
                        isSubmitOnProgress = true
                    )
                }

                // Only a newly picked Local image is uploaded. Any other value, such as the server
                // image set by initialize, passes null for the image. For example, changing only
                // the nickname performs no upload.
                val requestProfileImage =
                    if (profileImage !is ConfigurableMedia.Local) {
                        null
                    } else {
                        val uploadResult = uploadRepo.uploadConfigurableMedia(
                            context = app,
                            profileImage,
                            uploadType = UploadType.CLUB_MEMBER_PROFILE_IMAGE
                        )
                        when (uploadResult) {
                            is UploadMediaResult.Success -> {
                                // The update request refers to the image by the file id returned
                                // from the upload.
                                UploadedFileUpdateAction.Update(uploadResult.media.fileId)
                            }

                            is UploadMediaResult.Failed -> {
                                DlLog.e(
                                    TAG,
                                    "upload profileImage failed, result: $uploadResult"
                                )
                                showAlertMessage(message = uploadResult.description)
                                _uiState.update {
                                    it.copy(
                                        isSubmitOnProgress = false
                                    )
                                }
                                // On upload failure the profile update is skipped entirely, so
                                // nickname changes are not saved either; isSubmitOnProgress must be
                                // reset by hand because this path returns early.
                                return@dlLaunch
                            }
                        }
                    }

                // The nickname is always sent, even if it equals remoteNickname.
                val result = clubRepo.updateClubMemberProfile(
                    clubId = clubId,
                    nickname = nicknameInput,
                    profileImage = requestProfileImage
                )

                // On success isSubmitOnProgress stays true, since quit() closes the screen and the
                // button should stay disabled until then.
                if (result is UpdateClubMemberProfileResult.Succeeded) {
                    // remoteNickname takes the value echoed by the server before quit signals the
                    // screen to close.
                    _uiState.update {
                        it.copy(
                            remoteNickname = result.user.nickname
                        )
                    }
                    quit()
                } else if (result is UpdateClubMemberProfileResult.NicknameValidationFailed) {
                    // A nickname rejected by validation is shown inline through inputErrorText
                    // instead of as an alert.
                    _uiState.update {
                        it.copy(
                            inputErrorText = result.description,
                            isSubmitOnProgress = false
                        )
                    }
                } else if (result is UpdateClubMemberProfileResult.Failed) {
                    showAlertMessage(result.description)
                    _uiState.update {
                        it.copy(
                            isSubmitOnProgress = false
                        )
                    }
                }
            } catch (ex: Exception) {
                // Catches exceptions from both the upload and the profile update. The user sees a
                // generic alert and can submit again.
                DlLog.e(TAG, "updateVerifiedProfile failed", ex)
                DlSentry.capture(ex)
                showAlertMessage()
                _uiState.update {
                    it.copy(
                        isSubmitOnProgress = false
                    )
                }
            } finally {
                submitJob = null
            }
        }
    }

    /**
     * Sets a one-shot result that the screen acts on; it must then call setResultHandled so that
     * the result is not acted on again.
     */
    fun quit() {
        _uiState.update {
            it.copy(result = ClubMemberProfileConfigResult.Quit)
        }
    }

    fun setResultHandled() {
        _uiState.update {
            it.copy(result = null)
        }
    }

    /**
     * Runs once per ViewModel instance, from init, on the IO dispatcher.
     */
    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update {
                    it.copy(isInitializeOnProgress = true)
                }

                // Called on every creation, including after recreation, so remoteNickname always
                // reflects the server.
                val result = clubRepo.getClubMe(clubId)

                if (result is GetClubMeResult.Valid) {
                    _uiState.update {
                        it.copy(
                            remoteNickname = result.user.nickname,
                            profileImage =
                            savedStateHandle.get<ConfigurableMedia>(STATE_KEY_PROFILE_IMAGE) ?:
                            result.user.profileImage.toConfigurableMedia(),
                            nicknameInput = savedStateHandle.get<String>(STATE_KEY_NICKNAME) ?: result.user.nickname
                        )
                    }
                } else if (result is GetClubMeResult.Invalid) {

                } else if (result is GetClubMeResult.Failed) {
                    // Only the Failed case alerts the user; the form then keeps its empty
                    // defaults.
                    showAlertMessage(result.description)
                }
            } catch (ex: Exception) {
                DlLog.e(TAG, "getClubMe failed", ex)
                DlSentry.capture(ex)
                showAlertMessage()
            } finally {
                // Clears the loading flag on every path, including exceptions.
                _uiState.update {
                    it.copy(isInitializeOnProgress = false)
                }
            }
        }
    }

    /**
     * Called by the screen after it shows an alert, so the alert is not shown again on the next
     * state emission.
     */
    fun setAlertMessageShown() {
        _uiState.update {
            it.copy(alertMessage = null)
        }
    }

    /**
     * Builds the ViewModel with the SavedStateHandle that the framework supplies for the given
     * owner. Passing null as default arguments means the handle starts empty the first time.
     */
    class Factory(
        private val app: Application,
        owner: SavedStateRegistryOwner,
        private val clubId: String,
        private val clubRepo: ClubRepository,
        private val uploadRepo: UploadRepository,
    ) : AbstractSavedStateViewModelFactory(
        owner,
        null
    ) {
        /**
         * Ignores key and modelClass and always returns this ViewModel type, cast unchecked to T.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return ClubMemberProfileConfigViewModel(
                app = app,
                savedStateHandle = handle,
                clubId = clubId,
                clubRepo = clubRepo,
                uploadRepo = uploadRepo
            ) as T
        }

    }
}
