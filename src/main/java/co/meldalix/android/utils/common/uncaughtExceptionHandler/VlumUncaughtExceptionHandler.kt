/*
 * Handles a thread's uncaught exception. It first reports it to the error reporter, wrapped in
 * UncaughtException with the original as cause. It then logs it and passes it to the previously
 * installed handler, if one was given.
 */
package co.meldalix.android.utils.common.uncaughtExceptionHandler

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.uncaughtExceptionHandler.model.UncaughtException

class VlumUncaughtExceptionHandler(private val defaultHandler: Thread.UncaughtExceptionHandler? = null) : Thread.UncaughtExceptionHandler {
    companion object {
        private const val TAG = "DlUncaughtExceptionHandler"
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            DlSentry.capture(
                UncaughtException(
                    message = "uncaught app crash exception: ${e.message}",
                    cause = e
                )
            )
            DlLog.e(TAG, "uncaught exception", e)
            // Called last, so the report and log are made before the earlier handler runs; with no
            // handler given, the crash is only recorded.
            defaultHandler?.uncaughtException(t, e)
        } catch (e: Exception) {
            DlLog.e(TAG, "error in UncaughtExceptionHandler", e)
            DlSentry.capture(e)
        }
    }

}
