/*
 * Three singleton states, idle, loading and failed, describe where a list item's load stands.
 */
package co.meldalix.android.ui.model.club.comment

sealed class VlumCommentListLoadItemState {
    object Idle : VlumCommentListLoadItemState()

    object Loading : VlumCommentListLoadItemState()

    object Failed : VlumCommentListLoadItemState()
}
