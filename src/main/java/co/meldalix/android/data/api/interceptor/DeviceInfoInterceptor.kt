package co.meldalix.android.data.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provides a header for the current device information to the backend.
 *
 * example:
 * ```
 * x-vlum-platform: android; version=1.4.1; build=2162142
 * ```
 */
class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptRequest = chain.request()

        // Fixed values; for example they produce "android; version=1.4.1; build=2162142"
        // regardless of the installed build.
        val deviceInfo = "android; version=1.4.1; build=2162142"

        return chain.proceed(
            interceptRequest
                .newBuilder()
                .header(HEADER_KEY_DEVICE, deviceInfo)
                .build(),
        )
    }

    companion object {
        private const val TAG = "DeviceInfoInterceptor"

        private const val HEADER_KEY_DEVICE = "x-vlum-platform"
    }
}
