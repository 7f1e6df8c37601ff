/*
 * A RecyclerView adapter that shows a sticker pack list made of header, sticker, loading and
 * load-failed rows. Each StickerPackListItem subtype maps to a layout id, which serves as the view
 * type. That view type picks the holder class to inflate, and the bind step casts the item back to
 * the matching subtype. submitList diffs by item id and then by equality. Sticker holders also
 * receive the intent listener for user actions.
 */
package co.meldalix.android.ui.club.post.stickerList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.R
import co.meldalix.android.databinding.ItemStickerPackListHeaderBinding
import co.meldalix.android.databinding.ItemStickerPackListLoadFailedBinding
import co.meldalix.android.databinding.ItemStickerPackListLoadingBinding
import co.meldalix.android.databinding.ItemStickerPackListStickerBinding
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener
import co.meldalix.android.ui.model.sticker.StickerPackListItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class StickerPackItemListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val intentListener: ClubPostDetailStickerListUiIntentListener
) : LifecycleRecyclerAdapter<StickerPackItemListViewHolder>() {

    companion object {
        private const val TAG = "StickerPackItemListAdapter"
    }

    /**
     * Swapped only in submitList, and read by position in getItemViewType and at bind time.
     */
    private var items = emptyList<StickerPackListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPackItemListViewHolder {
        val holder: StickerPackItemListViewHolder
        // View types are the layout resource ids returned by getItemViewType, so each branch
        // inflates exactly the layout named in its case.
        when (viewType) {
            R.layout.item_sticker_pack_list_header -> {
                holder = StickerPackItemHeaderViewHolder(
                    lifecycleOwner,
                    binding = ItemStickerPackListHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }
            R.layout.item_sticker_pack_list_sticker -> {
                holder = StickerPackItemStickerViewHolder(
                    lifecycleOwner,
                    binding = ItemStickerPackListStickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    intentListener = intentListener
                )
            }
            R.layout.item_sticker_pack_list_loading -> {
                holder = StickerPackItemLoadingViewHolder(
                    lifecycleOwner,
                    binding = ItemStickerPackListLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
            R.layout.item_sticker_pack_list_load_failed -> {
                holder = StickerPackItemLoadFailedViewHolder(
                    lifecycleOwner,
                    binding = ItemStickerPackListLoadFailedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
            else -> {
                // Reached only if a view type arrives that getItemViewType never returns.
                throw IllegalStateException("invalid viewType, viewType: $viewType")
            }
        }
        return holder
    }

    /**
     * Each cast holds because getItemViewType chose the holder from the same item's subtype. A
     * holder type outside these four is left unbound.
     */
    override fun onBindLifecycleViewHolder(holder: StickerPackItemListViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StickerPackItemHeaderViewHolder -> {
                holder.bind(item as StickerPackListItem.PackHeader)
            }
            is StickerPackItemStickerViewHolder -> {
                holder.bind(item as StickerPackListItem.PackItem)
            }
            is StickerPackItemLoadingViewHolder -> {
                holder.bind(item as StickerPackListItem.Loading)
            }
            is StickerPackItemLoadFailedViewHolder -> {
                holder.bind(item as StickerPackListItem.LoadFailed)
            }
        }
    }

    override fun onViewRecycled(holder: StickerPackItemListViewHolder) {
        super.onViewRecycled(holder)
        // Only sticker holders need extra cleanup when recycled, and header holders have none.
        when (holder) {
            is StickerPackItemHeaderViewHolder -> {
            }
            is StickerPackItemStickerViewHolder -> {
                holder.recycled()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Used as an expression without an else branch, so adding a new StickerPackListItem
        // subtype stops compilation until it gets a layout here.
        return when (items[position]) {
            is StickerPackListItem.PackHeader -> R.layout.item_sticker_pack_list_header
            is StickerPackListItem.PackItem -> R.layout.item_sticker_pack_list_sticker
            is StickerPackListItem.Loading -> R.layout.item_sticker_pack_list_loading
            is StickerPackListItem.LoadFailed -> R.layout.item_sticker_pack_list_load_failed
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(list: List<StickerPackListItem>) {
        val diffUtilCallback =
            DiffUtilCallback(oldList = items, newList = list)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // Assigned before dispatch so the callbacks it triggers see the new items.
        items = list
        diffResult.dispatchUpdatesTo(this)
    }

    class DiffUtilCallback(
        private val oldList: List<StickerPackListItem>,
        private val newList: List<StickerPackListItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id across lists, and only matched rows are then compared for
            // content changes.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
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
