/*
 * Reports deleting a post: Success returns the post meta, while Failed may carry a description.
 */
package co.meldalix.android.ui.model.club.post.delete

import co.meldalix.android.ui.model.club.post.ClubPostMeta

sealed class DeletePostResult {
    data class Success(val post: ClubPostMeta) : DeletePostResult()
    data class Failed(val description: String? = null) : DeletePostResult()
}
