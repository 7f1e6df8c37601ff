/*
 * Drives a club settings screen: it loads the club's current info, holds the user's edits to name,
 * description, profile image and wallpaper, and submits them. All state lives in one StateFlow of
 * ClubInfoConfigUiState that the screen observes. Each edit copies that state and also writes the
 * value to SavedStateHandle, so initialize, which runs from init, can lay restored edits over
 * freshly loaded club info after process recreation. submit uploads locally picked images first,
 * turns them into update actions, and then updates the club, setting a Quit result on success. The
 * result and alertMessage fields stay set until the screen calls setResultHandled or
 * setAlertMessageShown.
 */
package co.meldalix.android.ui.club.infoConfig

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
import co.meldalix.android.ui.model.club.ClubInfoConfigResult
import co.meldalix.android.ui.model.club.ClubInfoConfigUiState
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.UpdateClubInfoResult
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

class ClubInfoConfigViewModel(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val uploadRepo: UploadRepository
) : AndroidViewModel(app) {

  /**
   * Every change goes through update, which applies the copy atomically against the current value,
   * so IO coroutines and main-thread edits don't overwrite each other's fields.
   */
  private val _uiState = MutableStateFlow(ClubInfoConfigUiState())
  val uiState: StateFlow<ClubInfoConfigUiState> = _uiState.asStateFlow()

  init {
    initialize()
  }

  /**
   * A null input changes neither the state nor the saved state, while an empty string is stored as
   * given.
   */
  fun updateClubNameInput(name: String?) {
    if (name != null) {
      _uiState.update { it.copy(clubNameInput = name) }
      savedStateHandle[STATE_KEY_NAME] = name
    }
  }

  fun updateClubDescriptionInput(description: String?) {
    if (description != null) {
      _uiState.update { it.copy(clubDescriptionInput = description) }
      savedStateHandle[STATE_KEY_DESCRIPTION] = description
    }
  }

  /**
   * Only a Succeeded result with a non-null image changes the state. Wrapping it as Local marks it
   * for upload in submit. A cancellation only logs, and a failure is logged and sent to Sentry
   * without showing the user an alert.
   */
  fun processClubProfileImageSelectCropperResult(result: DlImageSelectCropperResult) {
    when (result) {
      is DlImageSelectCropperResult.Succeeded -> {
        val image = result.image
        if (image == null) {
          showAlertMessage(app.getString(R.string.image_selector_unsupported_media_type_desc))
        } else {
          val profileImage = ConfigurableMedia.Local(image.uri, image.size)
          setClubProfileImage(profileImage)
          savedStateHandle[STATE_KEY_PROFILE_IMAGE] = profileImage
        }
      }
      is DlImageSelectCropperResult.Cancelled -> {
        DlLog.d(TAG, "clubProfileImageSelectCropper cancelled")
      }
      is DlImageSelectCropperResult.Failed -> {
        DlLog.e(TAG, "clubProfileImageSelectCropper failed", result.exception)
        DlSentry.capture(result.exception)
      }
    }
  }

  private fun setClubProfileImage(profileImage: ConfigurableMedia.Local) {
    _uiState.update { it.copy(clubProfileImage = profileImage) }
  }

  /**
   * Mirrors the profile handler but writes clubWallPaperImage and its own saved-state key.
   */
  fun processClubWallPaperImageSelectCropperResult(result: DlImageSelectCropperResult) {
    when (result) {
      is DlImageSelectCropperResult.Succeeded -> {
        val image = result.image
        if (image == null) {
          showAlertMessage(app.getString(R.string.image_selector_unsupported_media_type_desc))
        } else {
          val wallPaperImage = ConfigurableMedia.Local(image.uri, image.size)
          setClubWallPaperImage(wallPaperImage)
          savedStateHandle[STATE_KEY_WALL_PAPER_IMAGE] = wallPaperImage
        }
      }
      is DlImageSelectCropperResult.Cancelled -> {
        DlLog.d(TAG, "clubWallPaperImageSelectCropper cancelled")
      }
      is DlImageSelectCropperResult.Failed -> {
        DlLog.e(TAG, "clubWallPaperImageSelectCropper failed", result.exception)
        DlSentry.capture(result.exception)
      }
    }
  }

  private fun setClubWallPaperImage(wallPaperImage: ConfigurableMedia.Local) {
    _uiState.update { it.copy(clubWallPaperImage = wallPaperImage) }
  }

  /**
   * Restores the wallpaper of the loaded club. If initialize never succeeded, or the club had no
   * wallpaper, the chain yields null and the selection is cleared.
   */
  fun rollbackWallPaper() {
    _uiState.update {
      val initialWallPaper = it.initialClubInfo?.wallPaperImage?.toConfigurableMedia()
      it.copy(clubWallPaperImage = initialWallPaper)
    }
  }

  /**
   * Non-null while a submission runs, which makes submit a no-op on repeated taps.
   */
  private var submitJob: Job? = null

  fun submit() {
    if (submitJob != null) return
    // Inputs are captured at the time of the call, before the coroutine starts
    val name = uiState.value.clubNameInput
    val description = uiState.value.clubDescriptionInput
    val profileImage = uiState.value.clubProfileImage
    val wallPaperImage = uiState.value.clubWallPaperImage
    submitJob = viewModelScope.dlLaunch(Dispatchers.IO) {
      try {
        _uiState.update { it.copy(isSubmitOnProgress = true) }

        // Only Local media is uploaded. An image that came from the loaded club info is not Local,
        // so updateClubInfo receives null for it.
        val profileAction =
            if (profileImage is ConfigurableMedia.Local) {
              val uploadResult =
                  uploadRepo.uploadConfigurableMedia(
                      context = app,
                      media = profileImage,
                      uploadType = UploadType.CLUB_PROFILE_IMAGE)
              when (uploadResult) {
                is UploadMediaResult.Success -> {
                  UploadedFileUpdateAction.Update(uploadResult.media.fileId)
                }
                is UploadMediaResult.Failed -> {
                  DlLog.e(TAG, "upload profileImage failed, result: $uploadResult")
                  showAlertMessage(uploadResult.description)
                  // Returning here skips the wallpaper upload and the club update, so a failed
                  // profile upload never leaves a half-applied change; the finally block still
                  // resets isSubmitOnProgress and submitJob.
                  return@dlLaunch
                }
              }
            } else null

        // Runs only after the profile upload succeeded or was skipped, so the two uploads happen
        // one after the other, never in parallel.
        val wallPaperAction =
            if (wallPaperImage is ConfigurableMedia.Local) {
              val uploadResult =
                  uploadRepo.uploadConfigurableMedia(
                      context = app,
                      media = wallPaperImage,
                      uploadType = UploadType.CLUB_WALL_PAPER_IMAGE)
              when (uploadResult) {
                is UploadMediaResult.Success -> {
                  UploadedFileUpdateAction.Update(uploadResult.media.fileId)
                }
                is UploadMediaResult.Failed -> {
                  DlLog.e(TAG, "upload wallPaperImage failed, result: $uploadResult")
                  showAlertMessage(uploadResult.description)
                  // As with the profile failure, clubRepo is never called, and the finally block
                  // still clears the flags.
                  return@dlLaunch
                }
              }
            } else null

        // Name and description are always sent as captured, even when they equal the loaded
        // values.
        val updateResult =
            clubRepo.updateClubInfo(
                clubId = clubId,
                name = name,
                description = description,
                profileImage = profileAction,
                wallPaperImage = wallPaperAction)
        when (updateResult) {
          is UpdateClubInfoResult.Succeeded -> {
            val clubInfo = updateResult.clubInfo
            // Replaces the edit fields with the returned club info. The images are no longer Local
            // afterwards, so they would not be uploaded again.
            _uiState.update {
              it.copy(
                  clubProfileImage = clubInfo.profileImage.toConfigurableMedia(),
                  clubWallPaperImage = clubInfo.wallPaperImage?.toConfigurableMedia(),
                  clubNameInput = clubInfo.name,
                  clubDescriptionInput = clubInfo.description)
            }
            // The Quit result remains in the state until setResultHandled clears it.
            quit()
          }
          is UpdateClubInfoResult.Failed -> {
            DlLog.e(TAG, "updateClubInfo failed")
            showAlertMessage(updateResult.description)
          }
        }
      } catch (e: Exception) {
        // Catches exceptions thrown by either upload or by the update. The user sees an alert with
        // no message of its own.
        DlLog.e(TAG, "submit failed", e)
        DlSentry.capture(e)
        showAlertMessage()
      } finally {
        // Clearing in finally lets submit run again after success, a failed upload or update, an
        // early return or an exception.
        submitJob = null
        _uiState.update { it.copy(isSubmitOnProgress = false) }
      }
    }
  }

  fun quit() {
    _uiState.update { it.copy(result = ClubInfoConfigResult.Quit) }
  }

  fun setResultHandled() {
    _uiState.update { it.copy(result = null) }
  }

  /**
   * Each call replaces any alert not yet marked shown. With the default null, the alert carries no
   * text of its own.
   */
  private fun showAlertMessage(message: String? = null) {
    _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(message = message)) }
  }

  fun setAlertMessageShown() {
    _uiState.update { it.copy(alertMessage = null) }
  }

  /**
   * Called once from init. If the fetch fails, initialClubInfo stays null and an alert is shown.
   * An exception is only logged and reported, with no alert.
   */
  private fun initialize() {
    viewModelScope.dlLaunch(Dispatchers.IO) {
      try {
        _uiState.update { it.copy(isInitializeOnProgress = true) }
        val clubInfoResult = clubRepo.getClubInfo(clubId)
        when (clubInfoResult) {
          is GetClubInfoResult.Succeeded -> {
            val clubInfo = clubInfoResult.clubInfo
            // Saved inputs take precedence over the loaded club info
            _uiState.update {
              // For example, if the user typed "Chess" before the process was killed, the saved
              // "Chess" wins over the loaded club name.
              val name = savedStateHandle.get<String>(STATE_KEY_NAME) ?: clubInfo.name
              val description =
                  savedStateHandle.get<String>(STATE_KEY_DESCRIPTION) ?: clubInfo.description
              val profileImage =
                  savedStateHandle.get<ConfigurableMedia>(STATE_KEY_PROFILE_IMAGE)
                      ?: clubInfo.profileImage.toConfigurableMedia()
              val wallPaperImage =
                  savedStateHandle.get<ConfigurableMedia>(STATE_KEY_WALL_PAPER_IMAGE)
                      ?: clubInfo.wallPaperImage?.toConfigurableMedia()
              it.copy(
                  initialClubInfo = clubInfo,
                  clubProfileImage = profileImage,
                  clubWallPaperImage = wallPaperImage,
                  clubNameInput = name,
                  clubDescriptionInput = description)
            }
          }
          is GetClubInfoResult.Failed -> {
            showAlertMessage(clubInfoResult.description)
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

  /**
   * Passing null default arguments means the handle holds only what was saved for this owner,
   * which is empty on first creation.
   */
  class Factory(
      private val app: Application,
      owner: SavedStateRegistryOwner,
      private val clubId: String,
      private val clubRepo: ClubRepository,
      private val uploadRepo: UploadRepository
  ) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
      // The cast is unchecked because this factory always builds ClubInfoConfigViewModel, whatever
      // modelClass requests.
      @Suppress("UNCHECKED_CAST")
      return ClubInfoConfigViewModel(app, handle, clubId, clubRepo, uploadRepo) as T
    }
  }

  companion object {
    private const val TAG = "ClubInfoConfigViewModel"

    /**
     * These keys are written by the edit handlers and read by initialize. Changing a key on one
     * side stops edits from being restored. The image entries are stored as
     * ConfigurableMedia.Local and read back as ConfigurableMedia.
     */
    private const val STATE_KEY_NAME = "name"
    private const val STATE_KEY_DESCRIPTION = "description"
    private const val STATE_KEY_PROFILE_IMAGE = "profileImage"
    private const val STATE_KEY_WALL_PAPER_IMAGE = "wallPaperImage"
  }
}
