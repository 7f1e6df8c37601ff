/*
 * Three input modes for the comment editor: keyboard, sticker list, or neither.
 */
package co.meldalix.android.ui.model.club.post.detail

enum class ClubPostDetailCommentEditorInputMode {
    IME,
    STICKER,
    NONE
}
