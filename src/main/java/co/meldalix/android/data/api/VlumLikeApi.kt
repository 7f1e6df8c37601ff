/*
 * Declares the like endpoints for posts and comments as a Retrofit interface. Each like has a
 * matching cancel call that takes the same request type and decodes the same response type, so a
 * toggle can reuse one request object. One proxy built from AuthRetrofitService is shared through
 * getOrInit.
 */
package co.meldalix.android.data.api

import co.meldalix.android.data.api.model.LikePostCommentRequest
import co.meldalix.android.data.api.model.LikePostCommentResponse
import co.meldalix.android.data.api.model.LikePostRequest
import co.meldalix.android.data.api.model.LikePostResponse
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.apiError.ApiError
import retrofit2.http.Body
import retrofit2.http.POST

interface VlumLikeApi {
    @POST("club/post/like")
    suspend fun likePost(
        @Body request: LikePostRequest
    ): NetworkResponse<LikePostResponse, ApiError>

    /**
     * Despite its name, this posts to the like cancel path and so withdraws an earlier like
     * instead of recording a separate negative reaction.
     */
    @POST("club/post/like/cancel")
    suspend fun dislikePost(
        @Body request: LikePostRequest
    ): NetworkResponse<LikePostResponse, ApiError>

    @POST("club/post/comment/like")
    suspend fun likePostComment(
        @Body request: LikePostCommentRequest
    ): NetworkResponse<LikePostCommentResponse, ApiError>

    /**
     * Like dislikePost, this withdraws a like, here on a comment, by posting to the cancel path.
     */
    @POST("club/post/comment/like/cancel")
    suspend fun dislikePostComment(
        @Body request: LikePostCommentRequest
    ): NetworkResponse<LikePostCommentResponse, ApiError>

    companion object {
        @Volatile
        private var instance: VlumLikeApi? = null

        fun getOrInit(): VlumLikeApi {
            return instance ?: synchronized(this) {
                instance ?: AuthRetrofitService.getInstance().create(VlumLikeApi::class.java)
                    .also { instance = it }
            }
        }
    }
}
