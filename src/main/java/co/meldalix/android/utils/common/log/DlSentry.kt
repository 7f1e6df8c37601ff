/*
 * Reports errors to Sentry, dropping expected failures first. init configures the Android SDK and
 * adds a build tag to events. capture checks a throwable with skipCapture, or checks every root
 * cause of a GlideException, before sending it. setSentryUser and clearSentryUser set or remove
 * the user attached to later events. init and capture catch their own exceptions and log them
 * through DlLog, so a reporting failure does not reach the caller.
 */
package co.meldalix.android.utils.common.log

import android.content.Context
import co.meldalix.android.ui.model.Me
import com.bumptech.glide.load.engine.GlideException
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import java.io.EOFException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

class DlSentry {

    companion object {
        private const val TAG = "DlSentry"

        fun init(context: Context) {
            try {
                SentryAndroid.init(context) { options ->
                    options.dsn = "https://<sentry-public-key>@o0.ingest.sentry.io/0"
                    options.maxBreadcrumbs = 1000
                    options.environment = "real"
                }

                Sentry.setTag("build", "2162142")
            } catch (e: Exception) {
                DlLog.e(TAG, "initialize failed", e)
            }
        }

        /**
         * The filter always checks e, but block() builds what is sent, so a caller can report a
         * wrapped or different throwable; block() only runs when e is not skipped. Returns null
         * when the error is skipped or when capturing throws.
         */
        fun capture(e: Throwable, block: () -> Throwable = { e }): SentryId? {
            try {
                val skip = if (e is GlideException) {
                    // all() is true on an empty list, so a GlideException with no root causes is
                    // skipped; one non-skippable cause, e.g. an HTTP error beside a timeout, sends
                    // it.
                    e.rootCauses.all { skipCapture(it) }
                } else {
                    skipCapture(e)
                }
                if (skip) return null

                return Sentry.captureException(block())
            } catch (e: Exception) {
                DlLog.e(TAG, "capture failed", e)
            }

            return null
        }

        /**
         * An UnknownHostException is skipped only when its message names one specific host; other
         * hosts, or a null message, are reported.
         */
        private fun skipCapture(e: Throwable): Boolean {
            if (e is CancellationException) {
                return true
            } else if (e is UnknownHostException) {
                if (e.message?.contains("api.sample-app.example") == true) {
                    return true
                }
            } else if (e is SocketException || e is SocketTimeoutException || e is SSLException || e is EOFException) {
                return true
            }
            return false
        }

        /**
         * A null user still sets the id, with an empty extra-data map; each call replaces the
         * previous Sentry user.
         */
        fun setSentryUser(uid: String, user: Me? = null) {
            val nickname: Map<String, String> = if (user != null) {
                mutableMapOf("nickname" to user.nickname)
            } else {
                emptyMap()
            }
            val sentryUser = User()
            sentryUser.id = uid
            sentryUser.others = nickname
            Sentry.setUser(sentryUser)
        }

        fun clearSentryUser() {
            Sentry.setUser(null)
        }

    }
}
