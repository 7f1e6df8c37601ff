/*
 * Binds a pack header row by handing the header item to the data-binding layout. It uses the
 * holder itself as the binding's lifecycle owner, then applies the bindings at once so the row
 * shows current data.
 */
package co.meldalix.android.ui.club.post.stickerList

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemStickerPackListHeaderBinding
import co.meldalix.android.ui.model.sticker.StickerPackListItem

class StickerPackItemHeaderViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemStickerPackListHeaderBinding
) : StickerPackItemListViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "StickerPackItemHeaderViewHolder"
    }

    fun bind(item: StickerPackListItem.PackHeader) {
        binding.item = item
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }
}
