/*
 * Supplies a ViewPager2 with one StickerGroupFragment page per StickerGroupTabTarget, giving each
 * page a Long item id derived from its tab's string id. submitList diffs the current list against
 * the new one, swaps the list in, then dispatches the changes so pages are inserted, removed or
 * moved rather than all rebuilt. getItemId and containsItem both read ids from the same map, so a
 * tab keeps its fragment state when it changes position.
 */
package co.meldalix.android.ui.club.post.stickerList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.meldalix.android.ui.model.sticker.StickerGroupTabTarget

class StickerGroupFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "StickerGroupFragmentStateAdt"
    }

    private var targetList = emptyList<StickerGroupTabTarget>()
    /**
     * Only grows: entries are never removed, so a tab id that is dropped and later submitted again
     * gets its earlier Long back.
     */
    private val itemIdMap = mutableMapOf<String, Long>()

    override fun createFragment(position: Int): Fragment {
        return StickerGroupFragment.newInstance(targetList[position])
    }

    override fun getItemId(position: Int): Long {
        return targetList[position].tabItem.id.toItemId()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Linear scan that converts every current tab id, which can also add unseen ids to
        // itemIdMap.
        return targetList.find { it.tabItem.id.toItemId() == itemId } != null
    }

    override fun getItemCount(): Int {
        return targetList.size
    }

    fun submitList(list: List<StickerGroupTabTarget>) {
        val diffUtilCallback =
            DiffUtilCallback(oldList = targetList, newList = list)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // The list is replaced before dispatching because dispatch calls back into getItemCount
        // and getItemId, which must already see the new list.
        targetList = list
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): StickerGroupTabTarget? {
        return targetList.getOrNull(position)
    }

    // Maps a tab id to a stable item id, assigned in order of first use
    private fun String.toItemId(): Long {
        synchronized(this) {
            // The next free id is the current map size; getOrPut discards it if the key exists.
            // With {"a":0,"b":1}, "c" maps to 2 and "a" stays 0.
            val id = itemIdMap.size.toLong()
            return itemIdMap.getOrPut(key = this) { id }
        }
    }

    class DiffUtilCallback(
        private val oldList: List<StickerGroupTabTarget>,
        private val newList: List<StickerGroupTabTarget>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Tabs count as the same item when their tab ids match, while the content check
            // compares whole targets for equality.
            return oldList[oldItemPosition].tabItem.id == newList[newItemPosition].tabItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
