/*
 * Declares the club endpoints as a Retrofit interface: reading a club's home, info, membership,
 * join status and leave policy, and joining, leaving, making public and editing a club or one's
 * own profile in it. Each call suspends and resolves to a NetworkResponse of the decoded body or
 * an error type. One proxy, created lazily from AuthRetrofitService, is shared through getOrInit.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.FetchClubHomeResponse
import co.meldalix.android.data.api.model.FetchClubInfoResponse
import co.meldalix.android.data.api.model.GetClubJoinStatusResponse
import co.meldalix.android.data.api.model.GetClubLeavePolicyResponse
import co.meldalix.android.data.api.model.GetClubMeResponse
import co.meldalix.android.data.api.model.GetClubMemberInfo
import co.meldalix.android.data.api.model.JoinClubRequest
import co.meldalix.android.data.api.model.JoinClubResponse
import co.meldalix.android.data.api.model.LeaveClubRequest
import co.meldalix.android.data.api.model.MakeClubPublicRequest
import co.meldalix.android.data.api.model.MakeClubPublicResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UpdateClubInfoRequest
import co.meldalix.android.data.api.model.UpdateClubInfoResponse
import co.meldalix.android.data.api.model.UpdateClubProfileRequest
import co.meldalix.android.data.api.model.UpdateClubProfileResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.data.api.model.apiError.ClubApiError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface VlumClubApi {
    /**
     * fetchClubInfo and fetchClubHome both GET club/home but decode into different response types;
     * with defaults, fetchClubInfo("c1") sends
     * clubId=c1&excludeClubPosts=true&excludeRecentNoticePosts=true, while fetchClubHome("c1")
     * sends only clubId=c1&excludeClubPosts=true, leaving the notice flag to the server.
     */
    @GET("club/home")
    suspend fun fetchClubInfo(
        @Query("clubId") clubId: String,
        @Query("excludeClubPosts") isPostsExcluded: Boolean = true,
        @Query("excludeRecentNoticePosts") isNoticeExcluded: Boolean = true
    ): NetworkResponse<FetchClubInfoResponse, ApiError>

    @GET("club/home")
    suspend fun fetchClubHome(
        @Query("clubId") clubId: String,
        @Query("excludeClubPosts") isPostsExcluded: Boolean = true
    ): NetworkResponse<FetchClubHomeResponse, ApiError>

    /**
     * Reads from club/me with GET; updateClubProfile writes to the same path with PUT.
     */
    @GET("club/me")
    suspend fun getClubMe(
        @Query("clubId") clubId: String
    ): NetworkResponse<GetClubMeResponse, ApiError>

    @GET("club/leave-policy")
    suspend fun getClubLeavePolicy():
            NetworkResponse<GetClubLeavePolicyResponse, ApiError>

    @GET("club/member/info")
    suspend fun getClubMemberInfo(@Query("clubMemberId") clubMemberId: String):
            NetworkResponse<GetClubMemberInfo, ApiError>

    @GET("club/join/status")
    suspend fun getClubJoinStatus(
        @Query("clubId") clubId: String
    ): NetworkResponse<GetClubJoinStatusResponse, ApiError>

    /**
     * joinClub and updateClubProfile report failures as ClubApiError; every other call here uses
     * the general ApiError, so their error handling differs.
     */
    @POST("club/join")
    suspend fun joinClub(@Body request: JoinClubRequest):
            NetworkResponse<JoinClubResponse, ClubApiError>

    /**
     * Success carries no body (Unit), so the caller learns only whether the leave went through.
     */
    @POST("club/leave")
    suspend fun leaveClub(
        @Body request: LeaveClubRequest
    ): NetworkResponse<Unit, ApiError>

    @PUT("club/make-public")
    suspend fun makeClubPublic(
        @Body request: MakeClubPublicRequest
    ): NetworkResponse<MakeClubPublicResponse, ApiError>

    @PUT("club/info")
    suspend fun updateClubInfo(
        @Body request: UpdateClubInfoRequest
    ): NetworkResponse<UpdateClubInfoResponse, ApiError>

    @PUT("club/me")
    suspend fun updateClubProfile(
        @Body request: UpdateClubProfileRequest
    ): NetworkResponse<UpdateClubProfileResponse, ClubApiError>

    companion object {
        @Volatile
        private var instance: VlumClubApi? = null

        fun getOrInit(): VlumClubApi {
            // Double-checked locking: the volatile read skips the lock after the first creation,
            // and the recheck inside synchronized keeps concurrent first calls from each creating
            // a proxy.
            return instance
                ?: synchronized(this) {
                    instance
                        ?: AuthRetrofitService
                            .getInstance()
                            .create(VlumClubApi::class.java)
                            .also { instance = it }
                }
        }
    }
}
