/*
 * Retrofit interface for the app-version requirement check, served by the unauthenticated client.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.CheckVersionRequirementResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.GET

// No Auth
interface VlumAppInfoApi {
    companion object {
        @Volatile
        private var instance: VlumAppInfoApi? = null

        /**
         * NoAuthRetrofitService.init must have run first, or getInstance throws; the proxy is then
         * created once and cached.
         */
        fun getOrInit() = instance ?: synchronized(this) {
            instance ?: NoAuthRetrofitService.getInstance()
                .create(VlumAppInfoApi::class.java).also { instance = it }
        }
    }

    /// 必要なアプリバーションを取得する
    @GET("should-i-update-app")
    suspend fun checkVersionRequirement(): NetworkResponse<CheckVersionRequirementResponse, ApiError>
}
