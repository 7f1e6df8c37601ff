/*
 * Sends the user's tab choice back to the view model. Only selection does anything: it maps the
 * tab's position to an adapter item and passes that item's tab to setSelectedTab.
 */
package co.meldalix.android.ui.club.home

import com.google.android.material.tabs.TabLayout

class ClubHomePostTabSelectedListener(
    private val adapter: ClubHomePostListTabFragmentStateAdapter,
    private val fragment: ClubHomeFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Do nothing
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Do nothing
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val position = it.position
            val postListTabItem = adapter.getItem(position)
            // A null tab, or a position with no adapter item, is ignored.
            postListTabItem?.let {
                fragment.vm.setSelectedTab(it.tab)
            }
        }
    }
}
