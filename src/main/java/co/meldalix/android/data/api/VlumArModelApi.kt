/*
 * Retrofit interface for listing AR models, fetching a model's data and downloading files, built
 * by getOrInit from the authenticated client, so AuthRetrofitService.init must run first.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.data.api.model.camera.FetchArModelDataResponse
import co.meldalix.android.data.api.model.camera.FetchArModelsResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VlumArModelApi {

    // ARモデルリストを取得
    @GET("ar-camera/ar-models/list")
    suspend fun fetchArModels(): NetworkResponse<FetchArModelsResponse, ApiError>

    /**
     * Callers that omit type send glb in the path.
     */
    @POST("ar-camera/ar-model/{modelId}/model-data/{type}")
    suspend fun fetchArModelData(
        @Path("modelId") modelId: String,
        @Path("type") type: String = "glb"
    ): NetworkResponse<FetchArModelDataResponse, ApiError>

    /**
     * Streaming leaves the body unbuffered, and Url replaces the base URL with the given address;
     * unlike the other calls, the result is a raw ResponseBody that the caller must close.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    companion object {
        @Volatile
        private var instance: VlumArModelApi? = null

        fun getOrInit() = instance ?: synchronized(this) {
            instance ?: AuthRetrofitService.getInstance()
                .create(VlumArModelApi::class.java).also { instance = it }
        }
    }
}
