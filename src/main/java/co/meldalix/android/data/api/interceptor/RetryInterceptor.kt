/*
 * Retries an OkHttp call when the response is a 502, sleeping on the calling thread between
 * attempts. tryCount runs from 0 to 3, so at most four requests go out, preceded by waits of 0, 2,
 * 4 and 8 seconds.
 */
package co.meldalix.android.data.api.interceptor

import co.meldalix.android.utils.common.log.DlLog
import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var tryCount = 0
        // A 502 on the fourth attempt is returned as is. Exceptions from proceed are not caught
        // and end the loop.
        while ((response == null || response.code == 502) && tryCount <= MAX_TRY_COUNT) {
            val delayMills = calcDelay(tryCount)
            delay(delayMills)
            // The discarded 502 response is closed before the next proceed.
            response?.close()
            val request = chain.request()
            if (tryCount > 0) {
                DlLog.w(
                    TAG,
                    "retry, requestUrl: ${request.url}, isResNull: ${response == null}, isBadGateway: ${response?.code == 502}, tryCount: $tryCount, delay: $delayMills"
                )
            }
            response = chain.proceed(request)
            tryCount++
        }
        return response ?: throw IOException("invalid RetryInterceptor state")
    }

    private fun delay(millis: Long) {
        if (millis <= 0) return
        Thread.sleep(millis)
    }

    // Exponential backoff: no delay on the first try, then 2^tryCount seconds.
    private fun calcDelay(tryCount: Int): Long {
        return if (tryCount == 0) 0 else 2f.pow(tryCount).toLong() * 1000
    }

    companion object {
        private const val TAG = "RetryInterceptor"
        private const val MAX_TRY_COUNT = 3
    }
}
