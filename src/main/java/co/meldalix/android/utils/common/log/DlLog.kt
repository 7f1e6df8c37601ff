/*
 * Wraps android.util.Log in companion calls that return Log's own result. The info, warning and
 * error levels also record a Sentry breadcrumb at the matching SentryLevel, while verbose and
 * debug calls go only to logcat. Overloads that take a Throwable build the breadcrumb text from
 * the message, the throwable's message and its stack frames, one frame per line.
 */
package co.meldalix.android.utils.common.log

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

class DlLog {
    companion object {
        /**
         * Verbose output only reaches logcat; no breadcrumb is added here or in the other v
         * overload.
         */
        fun v(tag: String?, msg: String): Int {
            return Log.v(tag, msg)
        }

        fun v(tag: String?, msg: String?, tr: Throwable?): Int {
            return Log.v(tag, msg, tr)
        }

        /**
         * Debug output likewise stays in logcat with no breadcrumb.
         */
        fun d(tag: String?, msg: String): Int {
            return Log.d(tag, msg)
        }

        fun d(tag: String?, msg: String?, tr: Throwable?): Int {
            return Log.d(tag, msg, tr)
        }

        fun i(tag: String?, msg: String): Int {
            val result = Log.i(tag, msg)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.INFO
                // With a null tag the category is left unset rather than given a placeholder.
                tag?.let {
                    category = it
                }
                message = msg
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        fun i(tag: String?, msg: String?, tr: Throwable?): Int {
            val result = Log.i(tag, msg, tr)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.INFO
                tag?.let {
                    category = it
                }
                // String concatenation turns a null msg, a null tr or a tr without a message into
                // the literal text null. For example, msg null and tr null give the three lines
                // null, null, null.
                message = msg + "\n" +
                        "${tr?.message}\n" +
                        "${tr?.stackTrace?.joinToString(separator = "\n") { it.toString() }}"
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        fun w(tag: String?, msg: String): Int {
            val result = Log.w(tag, msg)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.WARNING
                tag?.let {
                    category = it
                }
                message = msg
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        fun w(tag: String?, msg: String?, tr: Throwable?): Int {
            val result = Log.w(tag, msg, tr)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.WARNING
                tag?.let {
                    category = it
                }
                message = msg + "\n" +
                        "${tr?.message}\n" +
                        "${tr?.stackTrace?.joinToString(separator = "\n") { it.toString() }}"
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        fun w(tag: String?, tr: Throwable?): Int {
            // With no message, the breadcrumb starts at the throwable's message, and a null tr
            // produces the two lines null and null.
            val result = Log.w(tag, tr)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.WARNING
                tag?.let {
                    category = it
                }
                message = "${tr?.message}\n" +
                        "${tr?.stackTrace?.joinToString(separator = "\n") { it.toString() }}"
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        /**
         * Error breadcrumbs use SentryLevel.ERROR but are still only breadcrumbs; nothing here
         * sends an event to Sentry by itself.
         */
        fun e(tag: String?, msg: String): Int {
            val result = Log.e(tag, msg)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.ERROR
                tag?.let {
                    category = it
                }
                message = msg
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }

        fun e(tag: String?, msg: String?, tr: Throwable?): Int {
            val result = Log.e(tag, msg, tr)

            val breadcrumb = Breadcrumb().apply {
                level = SentryLevel.ERROR
                tag?.let {
                    category = it
                }
                message = msg + "\n" +
                        "${tr?.message}\n" +
                        "${tr?.stackTrace?.joinToString(separator = "\n") { it.toString() }}"
            }
            Sentry.addBreadcrumb(breadcrumb)

            return result
        }
    }
}
