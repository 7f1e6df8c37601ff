/*
 * Flips a post's like in the view model's copy of the post, then calls likePost with the new liked
 * value.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.ClubHomePostListItem

internal class TogglePostLikeAction(private val item: ClubHomePostListItem.Post, private val viewModel: ClubHomeViewModel): () -> Unit {
    override fun invoke() {
        val nextIsLiked = !item.post.isLiked
        // Example: a post with likeCount 5 that is not liked becomes liked with 6; a liked post
        // with 5 becomes unliked with 4.
        val nextLikeCount = item.post.likeCount + if (nextIsLiked) 1 else -1
        // The owner's own like also drives the owner-liked flag
        val nextIsOwnerLiked = if (viewModel.uiState.value.isOwner == true) {
            !item.post.isLiked
        } else {
            item.post.isOwnerLiked
        }
        viewModel.updatePost(
            item.post.copy(
                isLiked = nextIsLiked,
                isOwnerLiked = nextIsOwnerLiked,
                likeCount = nextLikeCount,
            )
        )
        viewModel.likePost(item.post.postId, nextIsLiked)
    }
}
