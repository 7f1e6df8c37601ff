/*
 * Sets the Accept-Language header on each outgoing request from the device's system-wide locale
 * list, replacing any value already there, then passes the request down the chain.
 */
package co.meldalix.android.data.api.interceptor

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provides a header for the locale of the user.
 */
class AcceptLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read from the system configuration on every call rather than cached, so a change to the
        // device locales applies from the next request; the tags are joined in preference order.
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        val interceptRequest = chain.request()

        return chain.proceed(interceptRequest
            .newBuilder()
            .header(HEADER_KEY_ACCEPT_LANGUAGE, locales.toLanguageTags())
            .build()
        )
    }

    companion object {
        private const val TAG = "AcceptLanguageInterceptor"

        private const val HEADER_KEY_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
