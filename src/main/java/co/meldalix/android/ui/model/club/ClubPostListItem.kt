/*
 * Models club post list entries: one post's metadata, or a singleton empty placeholder.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.club.post.ClubPostMeta

sealed class ClubPostListItem {
    data class Post(val post: ClubPostMeta) : ClubPostListItem()
    object Empty : ClubPostListItem()
}
