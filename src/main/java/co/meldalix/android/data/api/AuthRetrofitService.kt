/*
 * Builds and caches the Retrofit instance for authenticated API calls. init reads VlumUrl,
 * VlumRepository and VlumAuthApi through their getInstance methods, so those must be set up first.
 * After that, getInstance returns the same Retrofit and throws until init has run. Requests pass
 * through an OkHttp interceptor chain that ends in authentication and logging, and responses are
 * decoded with the shared Moshi and wrapped by NetworkResponseAdapterFactory.
 */
package co.meldalix.android.data.api

import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.data.api.interceptor.AcceptLanguageInterceptor
import co.meldalix.android.data.api.interceptor.AgentInterceptor
import co.meldalix.android.data.api.interceptor.AuthInterceptor
import co.meldalix.android.data.api.interceptor.DeviceInfoInterceptor
import co.meldalix.android.data.api.interceptor.ExceptionWrappingInterceptor
import co.meldalix.android.data.api.interceptor.RetryInterceptor
import co.meldalix.android.data.api.model.RetrofitServiceConfig
import co.meldalix.android.data.api.networkResponseAdapter.NetworkResponseAdapterFactory
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.serialize.VlumMoshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AuthRetrofitService private constructor() {
    companion object {
        private const val TAG = "VlumApi"

        @Volatile
        private var instance: Retrofit? = null

        private fun create(
            config: RetrofitServiceConfig,
            repo: VlumRepository,
            authApi: VlumAuthApi,
        ): Retrofit {
            val okHttp = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .apply {
                    addInterceptor(ExceptionWrappingInterceptor())
                    addInterceptor(DeviceInfoInterceptor())
                    addInterceptor(AgentInterceptor())
                    addInterceptor(AcceptLanguageInterceptor())
                    addInterceptor(RetryInterceptor())
                    addInterceptor(AuthInterceptor(repo, authApi))
                    // Added last, so it logs the request as the earlier interceptors left it;
                    // BASIC level logs only request and response lines, not headers or bodies.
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
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside synchronized keeps two racing callers from building two
            // clients.
            return instance ?: synchronized(this) {
                instance ?: create(
                    RetrofitServiceConfig(baseUrl = VlumUrl.getInstance().apiBaseUrl),
                    VlumRepository.getInstance(),
                    VlumAuthApi.getInstance(),
                ).also { instance = it }
            }
        }

        fun getInstance(): Retrofit {
            return instance ?: throw IllegalStateException("AuthRetrofitService not initialized")
        }

        private val loggingInterceptor =
            HttpLoggingInterceptor { message ->
                DlLog.d(TAG, message)
            }.apply { level = HttpLoggingInterceptor.Level.BASIC }
    }
}
