/*
 * Reports unhiding a post: Success holds the post meta, while Failed may carry a description.
 */
package co.meldalix.android.ui.model.club.post.config

import co.meldalix.android.ui.model.club.post.ClubPostMeta

sealed class UnhidePostResult {
    data class Success(val post: ClubPostMeta) : UnhidePostResult()
    data class Failed(val description: String? = null) : UnhidePostResult()
}
