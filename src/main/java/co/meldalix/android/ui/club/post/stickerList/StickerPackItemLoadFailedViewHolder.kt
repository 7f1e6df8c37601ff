/*
 * Binds a row shown when a sticker pack fails to load. The failure item goes into the layout, with
 * the holder itself as the binding's lifecycle owner, and bindings are applied at once rather than
 * on the next frame.
 */
package co.meldalix.android.ui.club.post.stickerList

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemStickerPackListLoadFailedBinding
import co.meldalix.android.ui.model.sticker.StickerPackListItem

class StickerPackItemLoadFailedViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemStickerPackListLoadFailedBinding
) : StickerPackItemListViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "StickerPackItemLoadFailedViewHolder"
    }

    fun bind(item: StickerPackListItem.LoadFailed) {
        binding.item = item
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }
}
