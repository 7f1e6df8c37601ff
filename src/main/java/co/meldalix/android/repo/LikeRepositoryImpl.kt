/*
 * Sends like and unlike requests for posts and comments, debounced per item. Each public request
 * method launches a coroutine in the caller's scope that waits 500 ms and then calls the matching
 * private suspend function. That function picks the like or dislike endpoint and maps the network
 * response to a SimpleRequestResult. The job for each post or comment id is kept in LikeState, so
 * a newer request for the same id cancels the older pending one. Results are only logged and never
 * returned to callers.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumLikeApi
import co.meldalix.android.data.api.model.LikePostCommentRequest
import co.meldalix.android.data.api.model.LikePostRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.state.LikeState
import co.meldalix.android.ui.model.club.SimpleRequestResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LikeRepositoryImpl(
    private val api: VlumLikeApi,
    private val likeState: LikeState,
) : LikeRepository {

    companion object {
        private const val TAG = "LikeRepoImpl"
        /**
         * Debounce window. For taps at 0 ms and 300 ms on one post, the first job is cancelled
         * while it is still delaying, and only the second request is sent, at about 800 ms.
         */
        private const val LIKE_DEBOUNCE_TIME_IN_MILLIS = 500L
    }

    private suspend fun likePost(postId: String, isLikedReq: Boolean): SimpleRequestResult =
        withContext(Dispatchers.IO) {
            // isLikedReq selects the endpoint: true calls likePost and false calls dislikePost,
            // both with the same request body.
            val result = if (isLikedReq)
                api.likePost(request = LikePostRequest(postId))
            else
                api.dislikePost(request = LikePostRequest(postId))

            // Only ApiError carries a server description; every other non-success response becomes
            // a Failed with no description.
            when (result) {
                is NetworkResponse.Success -> {
                    SimpleRequestResult.Succeeded
                }
                is NetworkResponse.ApiError -> {
                    SimpleRequestResult.Failed(
                        description = result.body.desc
                    )
                }
                else -> {
                    SimpleRequestResult.Failed()
                }
            }.also {
                // The mapped result is only logged here, because requestLikePost discards it.
                DlLog.d(
                    TAG,
                    "likePost, postId: $postId, isLiked: $isLikedReq, result: $it"
                )
            }
        }

    override fun requestLikePost(defaultScope: CoroutineScope, postId: String, isLiked: Boolean) {
        // Debounce: start a new delayed request and cancel the one still pending for this post.
        likeState.getLikePostRequestJob(postId).getAndUpdate {
            // The new job replaces the one stored for this postId. getAndUpdate yields the
            // replaced job, or null on the first request for this post, and the trailing cancel
            // stops that job.
            defaultScope.dlLaunch(Dispatchers.IO) {
                try {
                    delay(LIKE_DEBOUNCE_TIME_IN_MILLIS)
                    likePost(postId, isLiked)
                } catch (ex: CancellationException) {
                    DlLog.i(
                        TAG,
                        "requestLikePost cancelled, postId: $postId, isLiked: $isLiked"
                    )
                } catch (ex: Exception) {
                    DlLog.e(
                        TAG,
                        "requestLikePost failed, postId: $postId, isLiked: $isLiked",
                        ex,
                    )
                    DlSentry.capture(ex)
                }
            }
        }?.cancel()
    }

    private suspend fun likeComment(
        commentId: String,
        isLiked: Boolean
    ): SimpleRequestResult = withContext(Dispatchers.IO) {
        val result = if (isLiked)
            // Uses the same endpoint choice and response mapping as likePost, with the comment id
            // sent as clubPostCommentId.
            api.likePostComment(request = LikePostCommentRequest(clubPostCommentId = commentId))
        else
            api.dislikePostComment(request = LikePostCommentRequest(clubPostCommentId = commentId))

        when (result) {
            is NetworkResponse.Success -> {
                SimpleRequestResult.Succeeded
            }
            is NetworkResponse.ApiError -> {
                SimpleRequestResult.Failed(
                    description = result.body.desc
                )
            }
            else -> {
                SimpleRequestResult.Failed()
            }
        }.also {
            DlLog.d(
                TAG,
                "likeComment, commentId: $commentId, isLiked: $isLiked, result, $it"
            )
        }
    }

    override fun requestLikeComment(defaultScope: CoroutineScope, commentId: String, isLiked: Boolean) {
        // Debounce: start a new delayed request and cancel the one still pending for this comment.
        likeState.getLikeCommentRequestJob(commentId).getAndUpdate {
            // Mirrors requestLikePost, reading and replacing the job through
            // getLikeCommentRequestJob for this comment id and cancelling the one it replaces.
            defaultScope.dlLaunch(Dispatchers.IO) {
                try {
                    delay(LIKE_DEBOUNCE_TIME_IN_MILLIS)
                    likeComment(commentId, isLiked)
                } catch (ex: CancellationException) {
                    DlLog.i(
                        TAG,
                        "requestLikeComment cancelled, commentId: $commentId, isLiked: $isLiked"
                    )
                } catch (ex: Exception) {
                    DlLog.e(
                        TAG,
                        "requestLikeComment failed, commentId: $commentId, isLiked: $isLiked",
                        ex
                    )
                    DlSentry.capture(ex)
                }
            }
        }?.cancel()
    }
}
