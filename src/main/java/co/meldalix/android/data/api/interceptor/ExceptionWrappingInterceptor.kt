/*
 * Rethrows anything thrown further down the chain as an IOException, passing IOExceptions through
 * unchanged and wrapping every other Throwable as the cause.
 */
package co.meldalix.android.data.api.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * safeguard interceptor to convert any unhandled Throwable to IOException.
 */
class ExceptionWrappingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: Throwable) {
        // Example: an IllegalStateException surfaces as an IOException with it as cause, which
        // callers of OkHttp calls already handle.
        throw e as? IOException ?: IOException(e)
    }

    companion object {
        private const val TAG = "ExceptionWrappingInterceptor"
    }
}
