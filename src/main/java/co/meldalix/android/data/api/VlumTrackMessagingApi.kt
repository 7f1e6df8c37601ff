/*
 * Reports to the backend that a push message was opened, using a POST whose success side is typed
 * Unit, so no response content is passed back. The companion builds the service once and shares
 * it.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.TrackPushMessageOpenedRequest
import co.meldalix.android.data.api.model.apiError.ApiError

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.POST

// 인증 토큰 없이 호출되는 푸시 연관 api
interface VlumTrackMessagingApi {

    @POST("push/open")
    suspend fun trackPushMessageOpened(@Body request: TrackPushMessageOpenedRequest): NetworkResponse<Unit, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumTrackMessagingApi? = null

        // Built from NoAuthRetrofitService, unlike the other API interfaces here, which all use
        // AuthRetrofitService.
        fun getOrInit(): VlumTrackMessagingApi = (INSTANCE ?: synchronized(this) {
            INSTANCE ?: NoAuthRetrofitService.getInstance()
                .create(VlumTrackMessagingApi::class.java)
                .also { INSTANCE = it }
        })
    }
}
