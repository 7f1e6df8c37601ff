/*
 * Declares requests to set the liked state of a comment or post, each given a coroutine scope.
 */
package co.meldalix.android.repo

import kotlinx.coroutines.CoroutineScope

interface LikeRepository {
  fun requestLikeComment(defaultScope: CoroutineScope, commentId: String, isLiked: Boolean)
  fun requestLikePost(defaultScope: CoroutineScope, postId: String, isLiked: Boolean)
}
