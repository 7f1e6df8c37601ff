/*
 * Sets a header on every request to the distinct ID of the shared analytics instance, replacing
 * any existing header of that name.
 */
package co.meldalix.android.data.api.interceptor

import co.meldalix.android.utils.eventAnalytics.mixpanel
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Attaches the anonymous ID to the request.
 */
class EventAnalyticsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        // The ID is read per request rather than cached, so a change in the distinct ID applies
        // from the next call.
        val builder = originRequest
            .newBuilder()
            .header(
                HEADER_KEY_ANONYMOUS_ID,
                mixpanel.getDistinctId(),
            )

        return chain.proceed(builder.build())
    }

    companion object {
        private const val TAG = "MixpanelInterceptor"

        private const val HEADER_KEY_ANONYMOUS_ID = "x-vlum-anon-id"
    }
}
