/*
 * Reports hiding a post: Success carries the post meta, while Failed may carry a description.
 */
package co.meldalix.android.ui.model.club.post.config

import co.meldalix.android.ui.model.club.post.ClubPostMeta

sealed class HidePostResult {
    data class Success(val post: ClubPostMeta) : HidePostResult()
    data class Failed(val description: String? = null) : HidePostResult()
}
