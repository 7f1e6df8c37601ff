/*
 * Declares the post comment endpoints as a Retrofit interface: paged fetching plus creating,
 * replying to, editing and deleting a comment. Every write returns the affected comment as a
 * ClubPostCommentResponse. One proxy, built from AuthRetrofitService, is shared through getOrInit.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.ClubPostCommentResponse
import co.meldalix.android.data.api.model.CreateCommentReplyRequest
import co.meldalix.android.data.api.model.CreateCommentRequest
import co.meldalix.android.data.api.model.DeletePostCommentRequest
import co.meldalix.android.data.api.model.FetchClubPostCommentsResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UpdateCommentRequest
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface VlumCommentApi {
    /**
     * Any cursor left null is dropped from the URL, so fetchPostComments("p1", nextCursor = "c9")
     * sends clubPostId=p1&nextCursor=c9; the three cursors can be combined, and the server decides
     * how they interact.
     */
    @GET("club/post/comments")
    suspend fun fetchPostComments(
        @Query("clubPostId") postId: String,
        @Query("nextCursor") nextCursor: String? = null,
        @Query("prevCursor") prevCursor: String? = null,
        @Query("aroundCursor") aroundCursor: String? = null
    ): NetworkResponse<FetchClubPostCommentsResponse, ApiError>

    @POST("club/post/comment")
    suspend fun createComment(
        @Body request: CreateCommentRequest
    ): NetworkResponse<ClubPostCommentResponse, ApiError>

    /**
     * Posts to the same path as createComment, and only the request body type differs.
     */
    @POST("club/post/comment")
    suspend fun createCommentReply(
        @Body request: CreateCommentReplyRequest
    ): NetworkResponse<ClubPostCommentResponse, ApiError>

    @PUT("club/post/comment")
    suspend fun updateComment(
        @Body request: UpdateCommentRequest
    ): NetworkResponse<ClubPostCommentResponse, ApiError>

    /**
     * Deletion is a POST to a separate delete path rather than an HTTP DELETE, and it still
     * decodes a comment in the reply.
     */
    @POST("club/post/comment/delete")
    suspend fun deleteComment(
        @Body request: DeletePostCommentRequest
    ): NetworkResponse<ClubPostCommentResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumCommentApi? = null

        fun getOrInit(): VlumCommentApi {
            // The volatile read plus the recheck under synchronized means at most one proxy is
            // kept, even when threads race on first use.
            return instance
                ?: synchronized(this) {
                    instance
                        ?: AuthRetrofitService.getInstance().create(VlumCommentApi::class.java)
                            .also { instance = it }
                }
        }
    }
}
