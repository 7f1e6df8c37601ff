/*
 * Declares the settings calls: fetching the managed home menu, reading and updating global and
 * per-club notification configuration, and a feedback submission. Both notification updates send a
 * free-form Map body and get back the full list of config groups.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchSettingHomeMenuResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.NotificationConfigGroupResponse
import co.meldalix.android.data.api.model.SubmitFeedbackRequest
import co.meldalix.android.data.api.model.apiError.ApiError

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures. Retrofit rejects wildcard parameter types, so without this the Map bodies below
 * would fail when the proxy is created.
 */
@JvmSuppressWildcards
interface VlumSettingApi {

    @GET("managed-home-menu")
    suspend fun fetchSettingHomeMenu(): NetworkResponse<FetchSettingHomeMenuResponse, ApiError>

    @GET("user/global-noti-setting")
    suspend fun fetchNotificationConfig(): NetworkResponse<List<NotificationConfigGroupResponse>, ApiError>

    @GET("user/club-noti-setting")
    suspend fun fetchClubNotificationConfig(
        @Query("clubId") clubId: String,
    ): NetworkResponse<List<NotificationConfigGroupResponse>, ApiError>

    @PUT("user/global-noti-setting")
    suspend fun updateNotificationConfig(@Body request: Map<String, Any>): NetworkResponse<List<NotificationConfigGroupResponse>, ApiError>

    @PUT("user/club-noti-setting")
    suspend fun updateClubNotificationConfig(@Body request: Map<String, Any>): NetworkResponse<List<NotificationConfigGroupResponse>, ApiError>

    /**
     * Posts the feedback body to the cancel-delete-account path and reads the success body as a
     * plain String.
     */
    @POST("auth/cancel-delete-account")
    suspend fun submitFeedback(
        @Body request: SubmitFeedbackRequest
    ): NetworkResponse<String, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumSettingApi? = null

        fun getOrInit(): VlumSettingApi = (INSTANCE ?: synchronized(this) {
            INSTANCE ?: AuthRetrofitService.getInstance().create(VlumSettingApi::class.java).also { INSTANCE = it }
        })
    }
}
