/*
 * Declares the endpoint that looks up preview information for an embedded link and shares one
 * lazily created Retrofit proxy for it, built from AuthRetrofitService.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchEmbedLinkInfoResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.GET
import retrofit2.http.Query

interface VlumEditorApi {
    /**
     * The link is sent as a query value, which Retrofit URL-encodes by default, so a full URL can
     * be passed as is.
     */
    @GET("article/link-info")
    suspend fun fetchEmbedLinkInfo(
        @Query("link") link: String
    ): NetworkResponse<FetchEmbedLinkInfoResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumEditorApi? = null

        fun getOrInit(): VlumEditorApi {
            return instance ?: synchronized(this) {
                instance ?: AuthRetrofitService
                    .getInstance()
                    .create(VlumEditorApi::class.java)
                    .also { instance = it }
            }
        }
    }
}
