/*
 * Declares authenticated searches for members within a club and for clubs themselves. Each takes a
 * keyword and an optional nextCursor for forward paging, and Retrofit omits the cursor from the
 * query when it is null.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SearchClubMemberResponse
import co.meldalix.android.data.api.model.SearchClubResponse
import co.meldalix.android.data.api.model.apiError.ApiError

import retrofit2.http.GET
import retrofit2.http.Query

interface VlumSearchApi {

    /**
     * The Kotlin parameter is named clubId, but its value is sent under the query name
     * clubIdOrUri.
     */
    @GET("club/members/search")
    suspend fun searchClubMember(
        @Query("clubIdOrUri") clubId: String,
        @Query("keyword") keyword: String,
        @Query("nextCursor") nextCursor: String? = null
    ): NetworkResponse<SearchClubMemberResponse, ApiError>

    @GET("club/search")
    suspend fun searchClub(
        @Query("keyword") keyword: String,
        @Query("nextCursor") nextCursor: String? = null
    ): NetworkResponse<SearchClubResponse, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumSearchApi? = null

        // Lazily creates one shared proxy. The second check inside the lock keeps threads that
        // race past the first null check from each building one.
        fun getOrInit(): VlumSearchApi = (INSTANCE ?: synchronized(this) {
            INSTANCE ?: AuthRetrofitService.getInstance().create(VlumSearchApi::class.java).also { INSTANCE = it }
        })
    }
}
