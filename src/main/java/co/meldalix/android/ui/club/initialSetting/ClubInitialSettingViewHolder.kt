/*
 * Binds one initial settings item into its row: loads the icon URL with Glide at a 24dp target
 * size, fills the title, description and button text, and wires the button to the event listener.
 */
package co.meldalix.android.ui.club.initialSetting

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubInitialSettingBinding
import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import com.bumptech.glide.Glide

class ClubInitialSettingViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubInitialSettingAdapter,
    private val eventListener: ClubInitialSettingEventListener,
    private val binding: ItemClubInitialSettingBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: InitialSettingsItem) {
        Glide.with(binding.root.context)
            .load(item.icon.url)
            .override(DimensionUtil.dpToPx(24F).toInt())
            .centerCrop()
            .into(binding.clubInitialSettingItemIcon)

        binding.clubInitialSettingItemTitle.setText(item.title)
        binding.clubInitialSettingItemDesc.setText(item.description)
        binding.clubInitialSettingItemButton.setText(item.buttonText)
        // An inactive item shows a disabled button, so its click listener does not fire.
        binding.clubInitialSettingItemButton.isEnabled = item.isActive
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.clubInitialSettingItemButton.setOnClickListener {
            eventListener.onClicked(item)
        }
    }
}
