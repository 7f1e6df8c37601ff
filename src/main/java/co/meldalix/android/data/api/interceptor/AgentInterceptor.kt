/*
 * Replaces the User-Agent header on every request with a fixed app name, version and build,
 * followed by the platform's own http.agent string.
 */
package co.meldalix.android.data.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provides a header for the current device agent.
 *
 * example:
 * ```
 * User-Agent: Vlum-Android/1.4.1 (co.meldalix.android; build:2162142); [system-user-agent]
 * ```
 */
class AgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        // Built per request; if the http.agent property is unset, Kotlin string interpolation
        // writes the text null after the separator.
        val agentInfo = "Vlum-Android/1.4.1 " +
                "(co.meldalix.android; " +
                "build:2162142)" +
                "; ${System.getProperty("http.agent")}"
        return chain.proceed(
            initialRequest.newBuilder()
                .header(HEADER_KEY_AGENT, agentInfo)
                .build()
        )
    }

    companion object {
        private const val TAG = "AgentInterceptor"

        private const val HEADER_KEY_AGENT = "User-Agent"
    }
}
