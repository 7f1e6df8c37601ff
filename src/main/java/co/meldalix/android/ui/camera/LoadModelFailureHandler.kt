/*
 * Failure callback for model loading that logs the exception under the camera tag and reports it
 * to Sentry.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

internal object LoadModelFailureHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        DlLog.e("CameraAct", "loadModelGlb failed", e)
        DlSentry.capture(e)
    }
}
