/*
 * Supplies one tab fragment per tab item to a ViewPager2, keyed by each item's id. submitList
 * diffs the old and new tab lists by id and by value, swaps in the new list, and dispatches the
 * changes, so a tab that keeps its id keeps its fragment. getItemId and containsItem use that same
 * id, which lets the base adapter tell which saved fragments still belong to a current tab.
 */
package co.meldalix.android.ui.club.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.meldalix.android.ui.model.club.home.ClubHomePostListTab
import co.meldalix.android.ui.model.club.home.ClubHomePostListTabItem

class ClubHomePostListTabFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "ClubHomePostListTabFragmentStateAdt"
    }

    private var targetList: List<ClubHomePostListTabItem> = listOf()

    override fun createFragment(position: Int): Fragment = ClubHomePostListTabFragment.newInstance(targetList[position])

    /**
     * The id is the fragment's key in the base adapter and must stay consistent with containsItem.
     */
    override fun getItemId(position: Int): Long = targetList[position].id

    override fun containsItem(itemId: Long): Boolean = targetList.any {
        it.id == itemId
    }

    override fun getItemCount(): Int = targetList.size

    class DiffUtilCallback(
        private val oldList: List<ClubHomePostListTabItem>,
        private val newList: List<ClubHomePostListTabItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size
    }

    fun submitList(tabList: List<ClubHomePostListTabItem>) {
        // 같은 id 가 존재하는 fragment 찾아서 비교
        val diffUtilCallback = DiffUtilCallback(targetList, tabList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // The list must be replaced before dispatching, because the notifications make the pager
        // read getItemCount and getItemId from the new list.
        this.targetList = tabList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getItem(position: Int): ClubHomePostListTabItem? = targetList.getOrNull(position)

    /**
     * Finds the first tab matching the given tab value and returns null when there is none, so
     * callers never see -1.
     */
    fun getIndexOf(tab: ClubHomePostListTab): Int? {
        val index = targetList.indexOfFirst {
            it.tab == tab
        }

        return if (index < 0) {
            null
        } else {
            index
        }
    }
}
