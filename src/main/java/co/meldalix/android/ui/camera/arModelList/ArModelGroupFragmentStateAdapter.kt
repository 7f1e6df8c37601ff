/*
 * Feeds a ViewPager2 one page per AR model group, in list order, each page built as a fragment
 * from its group's id.
 */
package co.meldalix.android.ui.camera.arModelList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.meldalix.android.ui.model.camera.ArModelGroup

class ArModelGroupFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val groupList: List<ArModelGroup>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Position must lie in 0 until groupList.size; for example, position 2 builds
     * ArModelGroupFragment.newInstance(groupList[2].id).
     */
    override fun createFragment(position: Int): Fragment {
        val group = groupList[position]
        return ArModelGroupFragment.newInstance(group.id)
    }

    override fun getItemCount(): Int = groupList.size
}
