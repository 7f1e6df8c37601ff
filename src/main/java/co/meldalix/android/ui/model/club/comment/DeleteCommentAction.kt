/*
 * Passes a DeleteCommentUpdate for the target comment to the list's emitAfterUpdate call.
 */
package co.meldalix.android.ui.model.club.comment

internal suspend fun deleteCommentAfterUpdate(
    list: VlumCommentList,
    targetComment: ClubPostComment.Comment,
) {
    list.emitAfterUpdate(DeleteCommentUpdate(list, targetComment))
}
