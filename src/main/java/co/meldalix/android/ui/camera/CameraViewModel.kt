/*
 * Drives the AR camera screen. Screen state lives in private MutableStateFlows and is published as
 * read-only StateFlows that also merge in repository flows, such as tooltip visibility and the AR
 * model items. One-shot UI events sit in nullable StateFlows until the screen clears them through
 * the matching set...Handled method, so an unhandled event is overwritten by the next one. Each
 * club join status value starts a remote refresh of the model list, and the repository's items are
 * then mirrored into the list state. A capture passes through onCaptureSucceeded, which watermarks
 * it and shows the result layout, and then through save, which writes it to the gallery and hides
 * that layout again.
 */
package co.meldalix.android.ui.camera

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.R
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.repo.ArModelRepository
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.CameraRepository
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.analytics.subscription.EnterSubscriptionAnalyticsData
import co.meldalix.android.ui.model.camera.ArCameraState
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogData
import co.meldalix.android.ui.model.camera.ArCameraWatermark
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.ArModelItemUnlockState
import co.meldalix.android.ui.model.camera.ArModelListItem
import co.meldalix.android.ui.model.camera.ArModelListUiState
import co.meldalix.android.ui.model.camera.ArModelListUiStateEvent
import co.meldalix.android.ui.model.camera.CameraFrameRatio
import co.meldalix.android.ui.model.camera.CameraUiState
import co.meldalix.android.ui.model.camera.CameraUiStateEvent
import co.meldalix.android.ui.model.camera.GetArModelItemsResult
import co.meldalix.android.ui.model.club.join.ClubJoinDialogData
import co.meldalix.android.utils.VlumArCameraWatermarkTransformation
import co.meldalix.android.utils.VlumFile
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.eventAnalytics.mixpanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Needs an Application for drawable and string lookups and for the gallery and analytics calls; it
 * is built through Factory below.
 */
class CameraViewModel(
    private val app: Application,
    private val arModelRepo: ArModelRepository,
    private val cameraRepo: CameraRepository,
    private val clubRepo: ClubRepository,
    private val bridgeRepo: BridgeRepository,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "CameraViewModel"
    }

    /**
     * camera ui state
     */
    private val _uiState = MutableStateFlow(CameraUiState())
    /**
     * The tooltip flag from cameraRepo always replaces the tooltipVisibilityCheckResult held in
     * _uiState, so setting that field locally never shows. With WhileSubscribed and no timeout,
     * the combination runs only while something collects it. save and onBackInvoked read its
     * value.
     */
    val uiState: StateFlow<CameraUiState> = combine(
        cameraRepo.tooltipVisibilityFlow,
        _uiState.asStateFlow()
    ) { tooltipVisibility, uiState ->
        uiState.copy(
            tooltipVisibilityCheckResult = tooltipVisibility
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CameraUiState()
    )
    /**
     * Holds at most one pending navigation or dialog event. Because it is a StateFlow, setting an
     * equal event again before setUiStateEventHandled clears it produces no new emission.
     */
    private val _uiStateEvent = MutableStateFlow<CameraUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }
    /**
     * Info and error messages follow the same set-then-clear pattern as the camera events above.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()
    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }
    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }
    /**
     * The message defaults to null, so an error can be raised without text; getArModelItems passes
     * the repository's description through.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    /**
     * app state flows
     */
    private val arModelItemsFlow = clubRepo.joinStatusFlow
        // from club join status
        .transformLatest {
            // run remote get arModelList
            getArModelItems()
            // emit arModelItemsFlow
            emitAll(arModelRepo.arModelItemsFlow)
        }
        // to arModelItemsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * arModelList ui state
     */
    private val _arModelListUiState = MutableStateFlow(ArModelListUiState())
    /**
     * arModelItemsFlow restarts on every club join status value. transformLatest cancels the
     * previous emitAll, getArModelItems starts a separate refresh in viewModelScope and returns at
     * once, and the repository's items are then forwarded. Here those items always replace
     * modelItems from _arModelListUiState, and modelItems stays null until arModelItemsFlow first
     * emits.
     */
    val arModelListUiState = combine(
        arModelItemsFlow,
        _arModelListUiState.asStateFlow()
    ) { arModelItems, uiState ->
        uiState.copy(
            modelItems = arModelItems
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ArModelListUiState()
    )
    /**
     * Holds Show and Hide requests for the model list; the UI clears them with
     * setArModelListUiStateEventHandled.
     */
    private val _arModelListUiStateEvent = MutableStateFlow<ArModelListUiStateEvent?>(null)
    val arModelListUiStateEvent = _arModelListUiStateEvent.asStateFlow()
    fun setArModelListUiStateEventHandled() {
        _arModelListUiStateEvent.value = null
    }

    /**
     * export
     */
    val modelGroupListFlow = arModelListUiState
        .mapNotNull { arModelListUiState ->
            arModelListUiState.modelGroupList
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )
    /**
     * Derived from the combined list state. The group list above uses mapNotNull, so a null
     * modelGroupList keeps the previous groups rather than clearing them.
     */
    val selectedArModelItem = arModelListUiState.map { it.selectedArModelItem }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
    /**
     * This flow is not converted with stateIn, so each collector runs its own mapping over uiState
     * and no current value is held here.
     */
    val enterArCameraAnalyticsDataFlow = uiState.map { it.enterArCameraAnalyticsData }

    /**
     * state logic
     */
    fun setState(state: ArCameraState) {
        // update applies the copy atomically, so a concurrent update to another field of _uiState
        // is not lost.
        _uiState.update {
            it.copy(
                state = state
            )
        }
    }
    fun openApplicationSettings() {
        _uiStateEvent.value = CameraUiStateEvent.OpenApplicationSettings
    }
    fun requestArCoreUpdate() {
        _uiStateEvent.value = CameraUiStateEvent.RequestArCoreUpdate
    }
    /**
     * Cycles the ratio in a fixed order: 9:16 to 3:4, 3:4 to 1:1, and 1:1 back to 9:16. Three
     * calls return to the starting ratio.
     */
    fun changeFrameRatio() {
        _uiState.update {
            val frameRatio = when (it.frameRatio) {
                CameraFrameRatio.RATIO_9_16 -> {
                    CameraFrameRatio.RATIO_3_4
                }
                CameraFrameRatio.RATIO_3_4 -> CameraFrameRatio.RATIO_1_1
                CameraFrameRatio.RATIO_1_1 -> CameraFrameRatio.RATIO_9_16
            }
            it.copy(
                frameRatio = frameRatio
            )
        }
    }
    /**
     * Runs on the IO dispatcher. The result layout is shown only after watermarking finishes. If
     * any step throws, the error is logged and reported, the state is left unchanged, and no
     * result appears.
     */
    fun onCaptureSucceeded(bitmap: Bitmap) {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                // build watermark drawable
                val watermarkDrawableRes = R.drawable.logo_vlum_white
                // The non-null assertion throws when the drawable cannot be loaded, and that
                // exception lands in the catch below.
                val watermarkDrawable =
                    ContextCompat.getDrawable(app, watermarkDrawableRes)!!
                val watermark = ArCameraWatermark(
                    id = watermarkDrawableRes,
                    drawable = watermarkDrawable
                )
                // apply watermark transformation
                val watermarkedBitmap = DlGlide.buildWatermarkedBitmap(
                    context = app,
                    bitmap = bitmap,
                    watermarkTransformation = VlumArCameraWatermarkTransformation(watermark)
                )
                // update result bitmap
                _uiState.update {
                    // A null watermarked bitmap falls back to the unmodified capture, so the
                    // result layout still has an image.
                    it.copy(
                        capturedBitmap = watermarkedBitmap ?: bitmap,
                        isResultLayoutVisible = true,
                    )
                }
            } catch (e: Exception) {
                DlLog.e(
                    tag = TAG,
                    msg = "onCaptureSucceeded failed",
                    tr = e
                )
                DlSentry.capture(e)
            }
        }
    }
    fun closeCaptureResult() {
        _uiState.update {
            it.copy(
                isResultLayoutVisible = false,
            )
        }
    }
    /**
     * The saving flag is raised before the try. The finally block always lowers it and hides the
     * result layout, whether the gallery write succeeded or threw.
     */
    fun save() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            // start saving
            _uiState.update {
                it.copy(
                    isCapturedImageSaving = true
                )
            }
            try {
                val capturedBitmap = uiState.value.capturedBitmap
                // Throws IllegalStateException when there is no capture. The catch below logs it,
                // and no info message is shown.
                checkNotNull(capturedBitmap) { "invalid bitmap to save" }
                // save captured photo
                val currentTimeMillis = System.currentTimeMillis().toString()
                // The millisecond timestamp used as the file name keeps successive saves apart
                // unless two fall within the same millisecond.
                VlumFile.saveToGallery(
                    context = app,
                    bitmap = capturedBitmap,
                    fileName = currentTimeMillis
                )
                // Analytics are sent only after the gallery write returns, and only when both
                // photoSavedAnalyticsData and its Mixpanel event are non-null.
                arModelListUiState.value.photoSavedAnalyticsData
                    ?.toMixpanelEvent()
                    ?.let { event ->
                        mixpanel.track(
                            context = app,
                            event = event
                        )
                    }
                // send info message
                showInfoMessage(
                    message = app.getString(R.string.camera_capture_result_saved_snack_bar_desc)
                )
            } catch (e: Exception) {
                DlLog.e(
                    tag = TAG,
                    msg = "save failed",
                    tr = e
                )
                DlSentry.capture(e)
            } finally {
                // stop saving and close the result layout
                _uiState.update {
                    it.copy(
                        isResultLayoutVisible = false,
                        isCapturedImageSaving = false
                    )
                }
            }
        }
    }
    /**
     * Back is handled in priority order: an open capture result closes first, then a visible model
     * list. Only when neither is showing does the screen quit.
     */
    fun onBackInvoked() {
        when {
            uiState.value.isResultLayoutVisible -> {
                closeCaptureResult()
            }
            arModelListUiState.value.isVisible -> {
                closeArModelList()
            }
            else -> {
                quit()
            }
        }
    }
    fun quit() {
        _uiStateEvent.value = CameraUiStateEvent.Quit
    }
    fun openArModelList() {
        _arModelListUiStateEvent.value = ArModelListUiStateEvent.Show
    }
    fun closeArModelList() {
        _arModelListUiStateEvent.value = ArModelListUiStateEvent.Hide
    }
    /**
     * Lock checks come first, so a locked model opens a club join or subscription dialog whatever
     * its file state, and is never downloaded or selected. An unlocked model whose file is missing
     * or failed is downloaded and selected at once. A ready one is only selected, and any other
     * file state changes nothing.
     */
    fun onClickArModelListItem(item: ArModelListItem) {
        DlLog.d(TAG, "onClickArModelListItem, item: $item")
        val unlockState = item.unlockState
        val fileState = item.fileState
        when {
            unlockState is ArModelItemUnlockState.Locked.ClubJoinNeeded -> {
                // show dialog for club join
                showClubJoinDialog(unlockState.clubId)
            }
            unlockState is ArModelItemUnlockState.Locked.SubscriptionNeeded -> {
                // show dialog for plan
                showSubscriptionDialog(unlockState.clubId)
            }
            fileState is ArModelItemFileState.NotExist ||
                    fileState is ArModelItemFileState.Failed -> {
                // run download or retry arModelItem
                arModelRepo.downloadArModelAsync(
                    context = app,
                    defaultScope = viewModelScope,
                    arModel = item.model
                )
                // The selection is set right after the download starts, without waiting for it to
                // finish.
                _arModelListUiState.update { uiState ->
                    uiState.copy(
                        selectedModel = item.model
                    )
                }
            }
            fileState is ArModelItemFileState.Ready -> {
                // run select arModelItem
                _arModelListUiState.update { uiState ->
                    uiState.copy(
                        selectedModel = item.model
                    )
                }
            }
        }
    }
    private fun showClubJoinDialog(clubId: String) {
        _uiStateEvent.value = CameraUiStateEvent.ShowClubJoinDialog(
            data = ClubJoinDialogData(clubId = clubId)
        )
    }
    private fun showSubscriptionDialog(clubId: String) {
        _uiStateEvent.value = CameraUiStateEvent.ShowSubscriptionDialog(
            data = ArCameraSubscriptionDialogData(clubId = clubId)
        )
    }
    /**
     * The subscription entry is tracked before the path is built, so the event is sent even when
     * no bridge URI can be made.
     */
    fun openSubscription(clubId: String) {
        mixpanel.track(
            context = app,
            event = EnterSubscriptionAnalyticsData(clubId).toMixpanelEvent()
        )
        val path = VlumUrl.buildSubscriptionPath(clubId, "vlum://arcamera")
        openCustomTabWithBridge(path)
    }
    private fun openCustomTabWithBridge(path: String) {
        // When the repository cannot build a bridge URI, the method returns without raising an
        // event, so nothing opens.
        val bridgeUri = bridgeRepo.buildBridgeUriOrNull(path) ?: return
        _uiStateEvent.value = CameraUiStateEvent.OpenCustomTab(bridgeUri)
    }
    /**
     * Only persists the hidden flag. The visible state changes once
     * cameraRepo.tooltipVisibilityFlow emits into uiState.
     */
    fun closeTooltip() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            cameraRepo.setTooltipHidden()
        }
    }

    /**
     * private app logic
     */
    private fun getArModelItems() {
        // Launched in viewModelScope rather than inside the transformLatest collector, so a newer
        // join status does not cancel a refresh that is already running. Success needs no handling
        // because the items reach the screen through arModelRepo.arModelItemsFlow. A Failed result
        // shows its description as an error message, while an exception is only logged and
        // reported.
        viewModelScope.dlLaunch {
            try {
                when (val result = arModelRepo.getArModelItems(app)) {
                    is GetArModelItemsResult.Success -> Unit
                    is GetArModelItemsResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }
            } catch (e: Exception) {
                DlLog.e(
                    tag = TAG,
                    msg = "getArModelItems failed",
                    tr = e
                )
                DlSentry.capture(e)
            }
        }
    }

    class Factory(
        private val app: Application,
        private val arModelRepo: ArModelRepository,
        private val cameraRepo: CameraRepository,
        private val clubRepo: ClubRepository,
        private val bridgeRepo: BridgeRepository,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored: a CameraViewModel is always returned and cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CameraViewModel(
                app = app,
                arModelRepo = arModelRepo,
                cameraRepo = cameraRepo,
                clubRepo = clubRepo,
                bridgeRepo = bridgeRepo,
            ) as T
        }
    }
}
