/*
 * Declares one authenticated call that subscribes to a club tier. Its error side is
 * SubscriptionApiError, not the ApiError used by most other interfaces, so callers handle failures
 * with that type. The companion lazily creates one shared implementation from AuthRetrofitService.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SubscribeTierRequest
import co.meldalix.android.data.api.model.SubscribeTierResponse
import co.meldalix.android.data.api.model.apiError.SubscriptionApiError

import retrofit2.http.Body
import retrofit2.http.POST

interface VlumSubscriptionApi {

    @POST("club/subscribe")
    suspend fun subscribeTier(@Body request: SubscribeTierRequest): NetworkResponse<SubscribeTierResponse, SubscriptionApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumSubscriptionApi? = null

        fun getOrInit(): VlumSubscriptionApi = (INSTANCE ?: synchronized(this) {
            INSTANCE ?: AuthRetrofitService.getInstance().create(VlumSubscriptionApi::class.java).also { INSTANCE = it }
        })
    }
}
