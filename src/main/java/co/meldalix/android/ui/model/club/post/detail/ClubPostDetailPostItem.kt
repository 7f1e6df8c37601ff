/*
 * Either Valid, which wraps a post, or the singleton Invalid, which carries no post.
 */
package co.meldalix.android.ui.model.club.post.detail

import co.meldalix.android.ui.model.club.post.ClubPost

sealed class ClubPostDetailPostItem {

    data class Valid(val post: ClubPost): ClubPostDetailPostItem()

    object Invalid : ClubPostDetailPostItem()
}
