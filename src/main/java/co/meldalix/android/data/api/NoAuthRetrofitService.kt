/*
 * Builds and caches the Retrofit instance for API calls that carry no authentication, such as the
 * app-version check. init reads the base URL from VlumUrl, so VlumUrl.init must run first.
 * getInstance returns the cached instance and throws until init has run. It uses the same base
 * URL, timeouts, call adapter and Moshi converter as AuthRetrofitService.
 */
package co.meldalix.android.data.api

import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.data.api.interceptor.AcceptLanguageInterceptor
import co.meldalix.android.data.api.interceptor.AgentInterceptor
import co.meldalix.android.data.api.interceptor.DeviceInfoInterceptor
import co.meldalix.android.data.api.interceptor.EventAnalyticsInterceptor
import co.meldalix.android.data.api.interceptor.ExceptionWrappingInterceptor
import co.meldalix.android.data.api.interceptor.RetryInterceptor
import co.meldalix.android.data.api.model.RetrofitServiceConfig
import co.meldalix.android.data.api.networkResponseAdapter.NetworkResponseAdapterFactory
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.serialize.VlumMoshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NoAuthRetrofitService private constructor() {
    companion object {
        private const val TAG = "VlumApi"

        @Volatile
        private var instance: Retrofit? = null

        private fun create(config: RetrofitServiceConfig): Retrofit {
            val okHttp = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .apply {
                    addInterceptor(ExceptionWrappingInterceptor())
                    addInterceptor(DeviceInfoInterceptor())
                    addInterceptor(EventAnalyticsInterceptor())
                    addInterceptor(AgentInterceptor())
                    addInterceptor(AcceptLanguageInterceptor())
                    addInterceptor(RetryInterceptor())
                    addInterceptor(loggingInterceptor)
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttp)
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(VlumMoshi.moshi))
                .build()
        }

        fun init(): Retrofit {
            // Double-checked locking over the volatile field makes sure only one Retrofit is
            // created even when callers race.
            return instance ?: synchronized(this) {
                instance ?: create(
                    RetrofitServiceConfig(baseUrl = VlumUrl.getInstance().apiBaseUrl),
                ).also { instance = it }
            }
        }

        fun getInstance(): Retrofit {
            return instance ?: throw IllegalStateException("NoAuthRetrofitService not initialized")
        }

        /**
         * Companion properties are initialized when the class loads, so this is ready before init
         * calls create, even though it is declared later.
         */
        private val loggingInterceptor =
            HttpLoggingInterceptor { message ->
                DlLog.d(TAG, message)
            }.apply { level = HttpLoggingInterceptor.Level.BASIC }
    }
}
