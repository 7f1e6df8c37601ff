/*
 * Launches coroutines with a shared handler that reports uncaught failures to DlSentry and logs
 * them via DlLog. The context-taking dlLaunch applies that context inside the job through
 * withContext, while the other launches the block directly.
 */
package co.meldalix.android.utils.common.coroutine

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The report wraps the original exception as its cause and copies its message into the
        // wrapper's text.
        DlSentry.capture(exception) { UncaughtCoroutineException("uncaught coroutine exception, message: ${exception.message}", exception) }
        DlLog.e("CoroutineExceptionHandler", "uncaught exception in coroutine", exception)
    }
}

fun CoroutineScope.dlLaunch(
    context: CoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Only the handler goes to launch; the caller's context, for example a dispatcher, applies to
    // the block alone.
    return launch(coroutineExceptionHandler, start) {
        withContext(context, block)
    }
}

fun CoroutineScope.dlLaunch(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(coroutineExceptionHandler, start, block)
}
