/*
 * Declares the paged club member list endpoint and shares one lazily created Retrofit proxy for
 * it, built from AuthRetrofitService with double-checked locking.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchClubMembersResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.GET
import retrofit2.http.Query

interface VlumClubMemberApi {
    /**
     * Retrofit omits a null query parameter, so the default call sends only clubIdOrUri, and a
     * cursor is added only when one is passed.
     */
    @GET("club/members")
    suspend fun fetchClubMembers(
        @Query("clubIdOrUri") clubId: String,
        @Query("nextCursor") nextCursor: String? = null
    ): NetworkResponse<FetchClubMembersResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumClubMemberApi? = null

        fun getOrInit(): VlumClubMemberApi {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: AuthRetrofitService
                            .getInstance()
                            .create(VlumClubMemberApi::class.java)
                            .also { instance = it }
                }
        }
    }
}
