/*
 * Passes a DeleteReplyUpdate for the target reply to the list's emitAfterUpdate call.
 */
package co.meldalix.android.ui.model.club.comment

internal suspend fun deleteReplyAfterUpdate(
    list: VlumCommentList,
    targetReply: ClubPostComment.Reply,
) {
    list.emitAfterUpdate(DeleteReplyUpdate(list, targetReply))
}
