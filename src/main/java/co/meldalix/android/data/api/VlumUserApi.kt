/*
 * Declares the authenticated user account calls: updating the verified and default profiles,
 * loading the current user, uploading an FCM token, and checking for and requesting account
 * deletion. The two profile updates report failures as UserApiError, while the rest use ApiError.
 * The companion lazily creates one shared implementation from AuthRetrofitService with
 * double-checked locking.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.DeleteAccountRequest
import co.meldalix.android.data.api.model.FetchMeResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UpdateDefaultProfileRequest
import co.meldalix.android.data.api.model.UpdateDefaultProfileResponse
import co.meldalix.android.data.api.model.UpdateVerifiedProfileRequest
import co.meldalix.android.data.api.model.UpdateVerifiedProfileResponse
import co.meldalix.android.data.api.model.UploadFcmTokenRequest
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.data.api.model.apiError.UserApiError

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface VlumUserApi {

    @PUT("user/verified-profile")
    suspend fun updateVerifiedProfile(
        @Body request: UpdateVerifiedProfileRequest
    ): NetworkResponse<UpdateVerifiedProfileResponse, UserApiError>

    @PUT("user/profile")
    suspend fun updateDefaultProfile(
        @Body request: UpdateDefaultProfileRequest
    ): NetworkResponse<UpdateDefaultProfileResponse, UserApiError>

    @GET("auth/me")
    suspend fun fetchMe(): NetworkResponse<FetchMeResponse, ApiError>

    @PUT("user/fcm-token")
    suspend fun uploadFcmToken(
        @Body request: UploadFcmTokenRequest
    ): NetworkResponse<String, ApiError>

    /**
     * The success side is typed Unit, so this check returns no body content, only a success or
     * error result.
     */
    @GET("auth/can-i-delete-account")
    suspend fun checkAccountDeletable(): NetworkResponse<Unit, ApiError>

    /**
     * Deletion is a POST with a request body rather than an HTTP DELETE. Like uploadFcmToken, its
     * success body is read as a plain String.
     */
    @POST("auth/delete-account")
    suspend fun deleteAccount(
        @Body request: DeleteAccountRequest
    ): NetworkResponse<String, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumUserApi? = null

        fun getOrInit(): VlumUserApi = (INSTANCE ?: synchronized(this) {
            INSTANCE ?: AuthRetrofitService
                .getInstance()
                .create(VlumUserApi::class.java)
                .also { INSTANCE = it }
        })
    }
}
