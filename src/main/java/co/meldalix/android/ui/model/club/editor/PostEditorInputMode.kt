/*
 * Two editor input modes: IME for the soft keyboard, or NONE.
 */
package co.meldalix.android.ui.model.club.editor

enum class PostEditorInputMode {
    IME, NONE
}
