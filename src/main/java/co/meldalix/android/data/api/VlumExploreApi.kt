/*
 * Declares the explore screen endpoints, an overview fetch with no parameters and a cursor-paged
 * club list, and shares one lazily created proxy built from AuthRetrofitService.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchExploreDataResponse
import co.meldalix.android.data.api.model.FetchExploreHomeClubsResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.GET
import retrofit2.http.Query

interface VlumExploreApi {
    @GET("club/index-view")
    suspend fun fetchExploreData():
            NetworkResponse<FetchExploreDataResponse, ApiError>

    /**
     * With nextCursor left null, Retrofit sends no cursor parameter at all; passing the cursor
     * from a previous reply requests the following page.
     */
    @GET("club/clubs")
    suspend fun fetchExploreHomeClubs(
        @Query("nextCursor") nextCursor: String? = null
    ): NetworkResponse<FetchExploreHomeClubsResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumExploreApi? = null

        fun getOrInit(): VlumExploreApi {
            return instance ?: synchronized(this) {
                instance ?: AuthRetrofitService.getInstance().create(VlumExploreApi::class.java)
                    .also { instance = it }
            }
        }
    }
}
