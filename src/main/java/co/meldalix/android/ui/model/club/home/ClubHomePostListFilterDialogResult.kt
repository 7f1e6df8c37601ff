/*
 * Outcome of the filter dialog: either cancelled, or carrying the chosen item.
 */
package co.meldalix.android.ui.model.club.home

sealed class ClubHomePostListFilterDialogResult {
	object Cancelled : ClubHomePostListFilterDialogResult()

	data class Selected(
		val item: ClubHomePostListFilterDialogItem
	) : ClubHomePostListFilterDialogResult()
}
