/*
 * Immutable UI state for an AR camera screen, holding camera state, frame ratio and capture
 * result. Each visibility or enabled flag is derived from these once, at construction, so a change
 * needs a new instance, for example via copy.
 */
package co.meldalix.android.ui.model.camera

import android.content.Context
import android.graphics.Bitmap
import co.meldalix.android.R
import co.meldalix.android.ui.model.analytics.arCamera.EnterArCameraAnalyticsData

data class CameraUiState(
    val state: ArCameraState = ArCameraState.Init,
    val arCoreUpdateRequiredDialogData: Unit? = null,
    val frameRatio: CameraFrameRatio = CameraFrameRatio.RATIO_9_16,
    val isModelButtonEnabled: Boolean = false,
    private val tooltipVisibilityCheckResult: Boolean = false,
    val capturedBitmap: Bitmap? = null,
    val isResultLayoutVisible: Boolean = false,
    val isCapturedImageSaving: Boolean = false,
) {
    val isPermissionRequiredLayoutVisible: Boolean = state is ArCameraState.PermissionRequired
    /**
     * NotAvailable splits on isSupported, so exactly one of these two flags is true in that state.
     */
    val isSupportedLayoutVisible: Boolean = state is ArCameraState.NotAvailable && state.isSupported
    val isNotAvailableLayoutVisible: Boolean = state is ArCameraState.NotAvailable && !state.isSupported
    val isProgressBarVisible: Boolean = state is ArCameraState.CheckingPermission
            || state is ArCameraState.CheckingAvailability
    /**
     * Showing the result layout hides the controls, and with them the tooltip below.
     */
    val isControlLayoutVisible: Boolean = state == ArCameraState.Initialized && !isResultLayoutVisible

    /**
     * For example, Initialized with the result layout shown gives false even when the check result
     * is true.
     */
    val isTooltipVisible: Boolean = tooltipVisibilityCheckResult && isControlLayoutVisible
    val isSaveButtonEnabled: Boolean = !isCapturedImageSaving

    val enterArCameraAnalyticsData: EnterArCameraAnalyticsData = EnterArCameraAnalyticsData

    /**
     * The when covers every enum value, so adding a ratio requires a new branch here.
     */
    fun getFrameRatioChangeButtonText(context: Context): String =
        when (frameRatio) {
            CameraFrameRatio.RATIO_9_16 -> context.getString(R.string.camera_frame_ratio_label_9_16)
            CameraFrameRatio.RATIO_3_4 -> context.getString(R.string.camera_frame_ratio_label_3_4)
            CameraFrameRatio.RATIO_1_1 -> context.getString(R.string.camera_frame_ratio_label_1_1)
        }
}
