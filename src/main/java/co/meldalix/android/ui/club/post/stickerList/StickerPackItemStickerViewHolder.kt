/*
 * Binds one sticker of a pack list to its item layout, loads its image and forwards taps on the
 * sticker layout to the intent listener. Taps do nothing until bind runs, and recycled clears the
 * item so later taps are ignored.
 */
package co.meldalix.android.ui.club.post.stickerList

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemStickerPackListStickerBinding
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener
import co.meldalix.android.ui.model.sticker.StickerPackListItem
import co.meldalix.android.utils.common.media.DlGlide

class StickerPackItemStickerViewHolder(
  lifecycleOwner: LifecycleOwner,
  private val binding: ItemStickerPackListStickerBinding,
  private val intentListener: ClubPostDetailStickerListUiIntentListener
) : StickerPackItemListViewHolder(lifecycleOwner, binding.root) {

  companion object {
    private const val TAG = "StickerPackItemStickerViewHolder"
  }

  /**
   * Holds the item last passed to bind; null before the first bind and after recycled, which the
   * click listener checks.
   */
  private var item: StickerPackListItem.PackItem? = null

  init {
    binding.stickerLayout.setOnClickListener {
      item?.let { item ->
        intentListener.onStickerItemClick(item)
      }
    }
  }

  fun bind(item: StickerPackListItem.PackItem) {
    this.item = item
    binding.item = item
    binding.lifecycleOwner = this
    DlGlide.loadStickerListSticker(binding.stickerImageView, item.sticker)
    binding.executePendingBindings()
  }

  fun recycled() {
    item = null
  }
}
