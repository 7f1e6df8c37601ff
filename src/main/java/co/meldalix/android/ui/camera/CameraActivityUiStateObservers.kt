/*
 * Binds the camera activity's UI to its view model by collecting four flows: the full UI state,
 * one-shot UI events, snackbar messages and the model group list. Each function suspends for as
 * long as its flow keeps emitting. The event and message collectors skip nulls and mark each event
 * handled in the view model before dispatching it, so a consumed event is cleared instead of being
 * handled again.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.camera.CameraUiStateEvent
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CameraActivity.observeUiState() {
    vm.uiState.collect { state ->
        DlLog.d("CameraAct", "uiState: $state")

        changeFrameRatio(state.frameRatio)
        // The layout is recomputed for every state, after the frame ratio change, using the stored
        // status and navigation bar heights.
        updateLayout(statusBarHeight, navigationBarHeight)

        binding.frameRatioChangeButton.text = state.getFrameRatioChangeButtonText(this)

        // The captured bitmap is loaded only while the result layout is visible; otherwise the
        // image view is cleared so an earlier capture does not stay on screen.
        binding.captureResultImageView.let { imageView ->
            if (state.isResultLayoutVisible) {
                Glide
                    .with(imageView)
                    .load(state.capturedBitmap)
                    .into(imageView)
            } else {
                DlGlide.clearImageView(imageView)
            }
        }
    }
}

internal suspend fun CameraActivity.observeUiStateEvents(scope: CoroutineScope) {
    vm.uiStateEvent.collect { event ->
        if (event == null) return@collect

        vm.setUiStateEventHandled()

        when (event) {
            is CameraUiStateEvent.OpenApplicationSettings -> {
                internalOpenApplicationSettings()
            }

            is CameraUiStateEvent.RequestArCoreUpdate -> {
                internalRequestArCoreInstall()
            }

            is CameraUiStateEvent.ShowClubJoinDialog -> {
                internalShowClubJoinDialog(event.data)
            }

            is CameraUiStateEvent.ShowSubscriptionDialog -> {
                // Only this event needs the scope passed in by the caller.
                internalShowSubscriptionDialog(scope, event.data)
            }

            is CameraUiStateEvent.OpenCustomTab -> {
                internalOpenCustomTab(event.uri)
            }

            is CameraUiStateEvent.Quit -> {
                internalQuit()
            }
        }
    }
}

internal suspend fun CameraActivity.observeUiStateMessages() {
    vm.uiStateMessageEvent.collect { event ->
        if (event == null) return@collect

        vm.setMessageEventHandled()

        when (event) {
            is DefaultUiStateMessageEvent.Info -> {
                DlDefaultTextSnackBar.make(
                    binding.root,
                    event.message,
                ).show()
            }

            is DefaultUiStateMessageEvent.Error -> {
                DlErrorSnackBar.make(
                    binding.root,
                    event.message,
                ).show()
            }
        }
    }
}

internal suspend fun CameraActivity.observeModelGroupList() {
    // collectLatest cancels an unfinished adapter setup when a newer list arrives, so only the
    // latest group list ends up bound.
    vm.modelGroupListFlow.collectLatest { modelGroupList ->
        initArModelListAdapter(modelGroupList)
    }
}
