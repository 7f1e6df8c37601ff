/*
 * Declares one authenticated GET that loads a user's profile, with Retrofit putting the uid into
 * the user/profile/{uid} path. getInstance returns one lazily created, shared implementation,
 * using the same double-checked locking as the other API interfaces here.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.GetProfileByUidResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError

import retrofit2.http.GET
import retrofit2.http.Path

interface VlumProfileApi {

    @GET("user/profile/{uid}")
    suspend fun getProfileByUid(
        @Path("uid") uid: String
    ): NetworkResponse<GetProfileByUidResponse, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumProfileApi? = null

        fun getInstance(): VlumProfileApi {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthRetrofitService.getInstance().create(VlumProfileApi::class.java).also { INSTANCE = it }
            }
        }
    }
}
