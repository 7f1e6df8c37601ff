/*
 * Holds the post list tabs and the selected tab, which may be null.
 */
package co.meldalix.android.ui.model.club.home

data class ClubHomeListTabData(
	val tabs: List<ClubHomePostListTabItem>,
	val selectedTab: ClubHomePostListTab?
)
