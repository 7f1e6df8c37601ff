/*
 * Predicate that matches a reply by id alone, and is used to drop it from its parent's fetched
 * replies.
 */
package co.meldalix.android.ui.model.club.comment

internal class DeleteReplyFetchedMatcher(
    private val targetReply: ClubPostComment.Reply,
) : (ClubPostComment.Reply) -> Boolean {
    override fun invoke(it: ClubPostComment.Reply): Boolean {
        return targetReply.id == it.id
    }
}
