/*
 * Shows initial settings items in a RecyclerView with one ClubInitialSettingViewHolder per item,
 * handing each holder the lifecycle owner, this adapter and the click listener. The whole list is
 * replaced at once by submitList, which redraws every row.
 */
package co.meldalix.android.ui.club.initialSetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubInitialSettingBinding
import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubInitialSettingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: ClubInitialSettingEventListener,
): LifecycleRecyclerAdapter<ClubInitialSettingViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until submitList is first called.
     */
    private var itemList: List<InitialSettingsItem> = emptyList()

    override fun onBindLifecycleViewHolder(holder: ClubInitialSettingViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubInitialSettingViewHolder {
        return ClubInitialSettingViewHolder(
            lifecycleOwner,
            this,
            eventListener,
            ItemClubInitialSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Keeps the passed list by reference and calls notifyDataSetChanged, so every visible row
     * rebinds; old and new lists are not compared.
     */
    fun submitList(list: List<InitialSettingsItem>) {
        itemList = list
        notifyDataSetChanged()
    }
}
