/*
 * Pairs a stored file's id with the filename shown for it.
 */
package co.meldalix.android.ui.model.club.post.attachment

data class ClubPostAttachment(
    val fileId: String,
    val filename: String,
)
