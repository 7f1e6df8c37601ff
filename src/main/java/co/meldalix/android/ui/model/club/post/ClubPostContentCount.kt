/*
 * Holds counts of a post's content, one integer per kind.
 */
package co.meldalix.android.ui.model.club.post

data class ClubPostContentCount(
    val paragraph: Int,
    val image: Int,
    val embed: Int,
    val attachment: Int
)
