/*
 * Shows a list of EditorItem values in a RecyclerView, with one kind of view holder for each item
 * subtype. getItemViewType maps each subtype to a layout resource id, onCreateViewHolder maps that
 * id back to a holder, and onBindLifecycleViewHolder casts the item to the subtype that holder
 * expects, so these three when-blocks must stay in step. New lists come in through submit, which
 * diffs them against the current list by id and contents before swapping them in. Holders are
 * released on recycle and are told when they attach to or detach from the window.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemEditorAddParagraphBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

/**
 * Every holder created here gets lifecycleOwner, and every bind call gets vm.
 */
internal class EditorItemsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: EditorHomeViewModel,
) : LifecycleRecyclerAdapter<EditorItemViewHolder>() {

    companion object {
        private const val TAG = "EditorItemsAdapter"
    }

    /**
     * Only submit replaces this list, so getItemCount returns zero until the first submit.
     */
    private var items: List<EditorItem> = listOf()

    // viewType is the layout resource id returned by getItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorItemViewHolder {
        // A viewType not listed here throws IllegalStateException through error, but
        // getItemViewType returns only the nine layouts listed here.
        return when (viewType) {
            R.layout.item_editor_title -> EditorItemTitleViewHolder.from(lifecycleOwner, parent)
            R.layout.item_editor_paragraph -> EditorItemParagraphViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_uploaded_image -> EditorItemUploadedImageViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_media_file -> EditorItemMediaFileViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_oembed_video -> EditorItemOEmbedVideoViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_oembed_rich -> EditorItemOEmbedRichViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_general_link -> EditorItemGeneralLinkViewHolder.from(
                lifecycleOwner,
                parent
            )
            R.layout.item_editor_unknown -> EditorItemUnknownViewHolder.from(lifecycleOwner, parent)
            // This holder is built straight from an inflated binding rather than through a from
            // factory, and attachToParent is false because RecyclerView adds the view itself.
            R.layout.item_editor_add_paragraph -> EditorItemAddParagraphViewHolder(
                lifecycleOwner,
                ItemEditorAddParagraphBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("invalid viewType, viewType: $viewType")
        }
    }

    override fun onBindLifecycleViewHolder(holder: EditorItemViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on the holder having been created for this position's viewType, so if
        // this when and getItemViewType disagree, the cast throws ClassCastException.
        when (holder) {
            is EditorItemTitleViewHolder -> holder.bind(vm, item as EditorItem.Title)
            is EditorItemParagraphViewHolder -> holder.bind(vm, item as EditorItem.Paragraph)
            is EditorItemUploadedImageViewHolder -> holder.bind(vm, item as EditorItem.UploadedImage)
            is EditorItemMediaFileViewHolder -> holder.bind(vm, item as EditorItem.MediaFile)
            is EditorItemOEmbedVideoViewHolder -> holder.bind(vm, item as EditorItem.OEmbedVideo)
            is EditorItemOEmbedRichViewHolder -> holder.bind(vm, item as EditorItem.OEmbedRich)
            is EditorItemGeneralLinkViewHolder -> holder.bind(vm, item as EditorItem.GeneralLink)
            is EditorItemUnknownViewHolder -> holder.bind(vm, item as EditorItem.Unknown)
            is EditorItemAddParagraphViewHolder -> holder.bind(vm, item as EditorItem.AddParagraph)
        }
    }

    override fun onViewRecycled(holder: EditorItemViewHolder) {
        // RecyclerView calls this before it reuses the holder, so release always runs before the
        // holder's next bind.
        holder.release()
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EditorItem.Title -> R.layout.item_editor_title
            is EditorItem.Paragraph -> R.layout.item_editor_paragraph
            is EditorItem.UploadedImage -> R.layout.item_editor_uploaded_image
            is EditorItem.MediaFile -> R.layout.item_editor_media_file
            is EditorItem.OEmbedVideo -> R.layout.item_editor_oembed_video
            is EditorItem.OEmbedRich -> R.layout.item_editor_oembed_rich
            is EditorItem.GeneralLink -> R.layout.item_editor_general_link
            is EditorItem.Unknown -> R.layout.item_editor_unknown
            is EditorItem.AddParagraph -> R.layout.item_editor_add_paragraph
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewAttachedToWindow(holder: EditorItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder is told only after the base adapter has handled the attach.
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: EditorItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedToWindow()
    }

    fun submit(items: List<EditorItem>) {
        // calculateDiff runs on the calling thread and compares the current list with the new one.
        // items must be replaced before dispatchUpdatesTo, because the notifications it sends lead
        // to getItemCount and bind calls that read items. For example, going from [Title a,
        // Paragraph b] to [Title a, AddParagraph c] removes b, inserts c, and rebinds a only if
        // hasSameContents returns false.
        val diffUtil = DiffUtil.calculateDiff(DiffUtilCallback(this.items, items))
        this.items = items
        diffUtil.dispatchUpdatesTo(this)
    }

    class DiffUtilCallback(
        private val oldList: List<EditorItem>,
        private val newList: List<EditorItem>,
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Items with the same id count as the same row even when their contents changed, so a
            // change to such an item becomes a change notification rather than a remove and an
            // insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.hasSameContents(newItem)
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
