/*
 * Result of the make-public dialog, whose only outcome is Quit.
 */
package co.meldalix.android.ui.model.club

sealed class ClubMakePublicDialogResult {
    object Quit : ClubMakePublicDialogResult()
}
