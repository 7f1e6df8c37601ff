/*
 * Gives crash reports a distinct exception type that keeps the original throwable as its cause.
 */
package co.meldalix.android.utils.common.uncaughtExceptionHandler.model

class UncaughtException(message: String, cause: Throwable): Exception(message, cause)
