/*
 * Declares the Retrofit endpoints for club posts: creating, listing, reading, editing, hiding,
 * unhiding, deleting and marking posts viewed, plus fetching an attachment download URL. Every
 * call is a suspend function whose result is wrapped in NetworkResponse, with ApiError as the
 * error type. The companion lazily builds one shared implementation from AuthRetrofitService, so
 * callers reach these endpoints through getOrInit instead of creating their own.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.ClubPostPayload
import co.meldalix.android.data.api.model.CreatePostRequest
import co.meldalix.android.data.api.model.CreatePostResponse
import co.meldalix.android.data.api.model.DeletePostRequest
import co.meldalix.android.data.api.model.FetchClubPostListing
import co.meldalix.android.data.api.model.FetchClubPostResponse
import co.meldalix.android.data.api.model.HidePostRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SetPostViewedRequest
import co.meldalix.android.data.api.model.SetPostViewedResponse
import co.meldalix.android.data.api.model.UnhidePostRequest
import co.meldalix.android.data.api.model.UpdatePostRequest
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.ui.model.club.post.FetchPostAttachmentDownloadUrlResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface VlumPostApi {

    @POST("club/post")
    suspend fun createPost(@Body request: CreatePostRequest): NetworkResponse<CreatePostResponse, ApiError>

    /**
     * Pages with cursors in both directions. Retrofit leaves out any query parameter whose value
     * is null, so a call with only clubId sends just clubId, and a null targetClubMemberId leaves
     * the onlyClubMemberId filter off.
     */
    @GET("club/posts")
    suspend fun fetchDefaultClubPosts(
        @Query("clubId") clubId: String,
        @Query("onlyClubMemberId") targetClubMemberId: String? = null,
        @Query("nextCursor") nextCursor: String? = null,
        @Query("prevCursor") prevCursor: String? = null,
    ): NetworkResponse<FetchClubPostListing, ApiError>

    @GET("club/subscription-posts")
    suspend fun fetchSubscriptionClubPosts(
        @Query("clubId") clubId: String,
        @Query("nextCursor") nextCursor: String? = null,
        @Query("prevCursor") prevCursor: String? = null,
    ): NetworkResponse<FetchClubPostListing, ApiError>

    @GET("club/notice-posts")
    suspend fun fetchClubNotice(
        @Query("clubId") clubId: String,
        @Query("nextCursor") nextCursor: String? = null,
        @Query("prevCursor") prevCursor: String? = null,
    ): NetworkResponse<FetchClubPostListing, ApiError>

    /**
     * Unlike the other listings, hidden posts take only nextCursor, so they can be paged forward
     * only.
     */
    @GET("club/hidden-posts")
    suspend fun fetchClubHiddenPosts(
        @Query("clubId") clubId: String,
        @Query("nextCursor") nextCursor: String? = null,
    ): NetworkResponse<FetchClubPostListing, ApiError>

    @GET("club/post")
    suspend fun fetchClubPost(@Query("clubPostId") clubPostId: String): NetworkResponse<FetchClubPostResponse, ApiError>

    /**
     * Needs both the post id and the file id. The response type comes from the ui.model package
     * rather than api.model.
     */
    @GET("club/post/attachment-download-url")
    suspend fun fetchPostAttachmentDownloadUrl(
        @Query("clubPostId") postId: String,
        @Query("fileId") fileId: String,
    ): NetworkResponse<FetchPostAttachmentDownloadUrlResponse, ApiError>

    @PUT("club/post")
    suspend fun updatePost(@Body request: UpdatePostRequest): NetworkResponse<ClubPostPayload, ApiError>

    @PUT("club/post/hide")
    suspend fun hidePost(@Body request: HidePostRequest): NetworkResponse<ClubPostPayload, ApiError>

    @PUT("club/post/cancel-hide")
    suspend fun unhidePost(@Body request: UnhidePostRequest): NetworkResponse<ClubPostPayload, ApiError>

    /**
     * Deletion is a POST to its own path, not an HTTP DELETE. Like hide and unhide, it returns the
     * affected post payload.
     */
    @POST("club/post/delete")
    suspend fun deletePost(@Body request: DeletePostRequest): NetworkResponse<ClubPostPayload, ApiError>

    @POST("club/post/view")
    suspend fun setPostViewed(@Body request: SetPostViewedRequest): NetworkResponse<SetPostViewedResponse, ApiError>

    companion object {
        @Volatile
        private var INSTANCE: VlumPostApi? = null

        fun getOrInit(): VlumPostApi {
            // Double-checked locking: the unlocked read is the fast path. The second null check
            // inside the lock stops two threads that both saw null from each creating a proxy, and
            // @Volatile makes the assigned instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthRetrofitService.getInstance().create(VlumPostApi::class.java).also { INSTANCE = it }
            }
        }
    }
}
