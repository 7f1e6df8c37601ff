package co.meldalix.android.utils.common.coroutine

/**
 * Wraps an uncaught coroutine exception for Sentry reports
 */
class UncaughtCoroutineException(message: String, cause: Throwable) : Exception(message, cause) {
}
