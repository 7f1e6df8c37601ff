/*
 * Exposes the dialog data's items, read once when the state is built.
 */
package co.meldalix.android.ui.model.club.home

data class ClubHomePostListFilterDialogUiState(
	private val data: ClubHomePostListFilterDialogData
) {
	val items: List<ClubHomePostListFilterDialogItem> =
		data.items
}
