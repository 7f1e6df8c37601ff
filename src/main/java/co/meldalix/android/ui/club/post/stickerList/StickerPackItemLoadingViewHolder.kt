/*
 * Binds a loading placeholder row for the sticker pack list, passing the item to the layout. The
 * holder serves as lifecycle owner, and bindings run immediately so the row appears with its data.
 */
package co.meldalix.android.ui.club.post.stickerList

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemStickerPackListLoadingBinding
import co.meldalix.android.ui.model.sticker.StickerPackListItem

class StickerPackItemLoadingViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemStickerPackListLoadingBinding
) : StickerPackItemListViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "StickerPackItemLoadingViewHolder"
    }

    fun bind(item: StickerPackListItem.Loading) {
        binding.item = item
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }
}
