/*
 * Declares the two multipart upload endpoints, one for images and one for article media files, and
 * shares one lazily created Retrofit proxy for them, built from AuthRetrofitService.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UploadImageResponse
import co.meldalix.android.data.api.model.UploadMediaFileArticleBlockResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VlumMediaApi {
    @Multipart
    @POST("media/upload/image")
    suspend fun uploadImage(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): NetworkResponse<UploadImageResponse, ApiError>

    @Multipart
    @POST("article/media-file")
    suspend fun uploadMediaFileArticleBlock(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): NetworkResponse<UploadMediaFileArticleBlockResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumMediaApi? = null

        fun getOrInit(): VlumMediaApi {
            return instance
                ?: synchronized(this) {
                    instance ?: AuthRetrofitService.getInstance()
                        .create(VlumMediaApi::class.java)
                        .also { instance = it }
                }
        }
    }
}
