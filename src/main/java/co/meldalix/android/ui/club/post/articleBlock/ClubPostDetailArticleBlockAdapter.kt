/*
 * Renders a post's article blocks as a RecyclerView list, with one view holder class for each kind
 * of block. getItemViewType maps each item subclass to a layout resource id, and
 * onCreateViewHolder turns that id back into the matching holder with a freshly inflated binding.
 * onBindLifecycleViewHolder then casts the item at that position to the kind the holder expects
 * and binds it with the shared view model. submit swaps in a new list through a DiffUtil pass. The
 * recycle, attach and detach callbacks are forwarded to each holder so it can start or stop its
 * own work.
 */
package co.meldalix.android.ui.club.post.articleBlock

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.R
import co.meldalix.android.databinding.ItemPostDetailArticleBlockGeneralLinkBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockMediaFileBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedRichBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedVideoBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockParagraphBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockUnknownBinding
import co.meldalix.android.databinding.ItemPostDetailArticleBlockUploadedImageBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

/**
 * Every holder is built with the same lifecycleOwner and a reference to this adapter, while vm is
 * handed over again on each bind instead of being stored at creation.
 */
class ClubPostDetailArticleBlockAdapter (
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubPostDetailViewModel
) : LifecycleRecyclerAdapter<ClubPostDetailArticleBlockViewHolder>() {

    /**
     * Only submit reassigns this, and it starts empty, so getItemCount returns 0 until the first
     * submit.
     */
    private var itemList: List<ClubPostDetailArticleBlockItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClubPostDetailArticleBlockViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so each branch here must
        // use the same id as its partner there; an id not listed here makes error throw
        // IllegalStateException.
        val viewHolder: ClubPostDetailArticleBlockViewHolder = when (viewType) {
            R.layout.item_post_detail_article_block_paragraph -> ClubPostDetailArticleBlockParagraphViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockParagraphBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_uploaded_image -> ClubPostDetailArticleBlockUploadedImageViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockUploadedImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_media_file -> ClubPostDetailArticleBlockMediaFileViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockMediaFileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_oembed_video -> ClubPostDetailArticleBlockOEmbedVideoViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockOembedVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_oembed_rich -> ClubPostDetailArticleBlockOEmbedRichViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockOembedRichBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_general_link -> ClubPostDetailArticleBlockGeneralLinkViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockGeneralLinkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_post_detail_article_block_unknown -> ClubPostDetailArticleBlockUnknownViewHolder(
                lifecycleOwner = lifecycleOwner,
                this,
                ItemPostDetailArticleBlockUnknownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> error("invalid viewType, viewType: $viewType")
        }

        return viewHolder
    }

    /**
     * The holder was created from the view type of this same position, so its class tells which
     * item subclass sits here; a holder of one kind paired with an item of another would fail the
     * cast with ClassCastException.
     */
    override fun onBindLifecycleViewHolder(
        holder: ClubPostDetailArticleBlockViewHolder,
        position: Int
    ) {
        val item = itemList[position]

        // This when is a statement with no else, so a holder class not listed here is simply left
        // unbound.
        when (holder) {
            is ClubPostDetailArticleBlockParagraphViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.Paragraph)

            is ClubPostDetailArticleBlockUploadedImageViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.UploadedImage)

            is ClubPostDetailArticleBlockMediaFileViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.MediaFile)

            is ClubPostDetailArticleBlockOEmbedVideoViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.OEmbedVideo)

            is ClubPostDetailArticleBlockOEmbedRichViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.OEmbedRich)

            is ClubPostDetailArticleBlockGeneralLinkViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.GeneralLink)

            is ClubPostDetailArticleBlockUnknownViewHolder ->
                holder.bind(vm, item as ClubPostDetailArticleBlockItem.Unknown)
        }
    }

    override fun onViewRecycled(holder: ClubPostDetailArticleBlockViewHolder) {
        // The holder clears its own state before the base class handles the recycle.
        holder.release()
        super.onViewRecycled(holder)
    }

    /**
     * The when is an expression with no else, so it compiles only while every item subclass is
     * matched; a new kind of block forces a branch here and needs matching ones in
     * onCreateViewHolder and onBindLifecycleViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = itemList[position]) {
            is ClubPostDetailArticleBlockItem.Paragraph -> R.layout.item_post_detail_article_block_paragraph
            is ClubPostDetailArticleBlockItem.UploadedImage -> R.layout.item_post_detail_article_block_uploaded_image
            is ClubPostDetailArticleBlockItem.MediaFile -> R.layout.item_post_detail_article_block_media_file
            is ClubPostDetailArticleBlockItem.OEmbedVideo -> R.layout.item_post_detail_article_block_oembed_video
            is ClubPostDetailArticleBlockItem.OEmbedRich -> R.layout.item_post_detail_article_block_oembed_rich
            is ClubPostDetailArticleBlockItem.GeneralLink -> R.layout.item_post_detail_article_block_general_link
            is ClubPostDetailArticleBlockItem.Unknown -> R.layout.item_post_detail_article_block_unknown
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Attach calls super before the holder, while detach calls the holder before super, so the
     * holder's attached work always sits inside the base class's attached span.
     */
    override fun onViewAttachedToWindow(holder: ClubPostDetailArticleBlockViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ClubPostDetailArticleBlockViewHolder) {
        holder.onViewDetachedToWindow()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * calculateDiff runs synchronously, so the whole comparison of old and new lists happens on
     * the thread that calls submit.
     */
    fun submit(list: List<ClubPostDetailArticleBlockItem>) {
        val diffCallback = DiffUtilCallback(
            oldList = this.itemList,
            newList = list
        )

        val result = DiffUtil.calculateDiff(diffCallback)
        // itemList must be replaced before dispatchUpdatesTo, because the notify calls it makes
        // can trigger getItemViewType and binding, which read itemList and must see the new
        // positions.
        itemList = list
        result.dispatchUpdatesTo(this)
    }

    /**
     * Both lists are held by reference; the callback is used only inside submit, before itemList
     * can change again.
     */
    class DiffUtilCallback(
        private val oldList: List<ClubPostDetailArticleBlockItem>,
        private val newList: List<ClubPostDetailArticleBlockItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return this.oldList.size
        }

        override fun getNewListSize(): Int {
            return this.newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val itemOld = this.oldList[oldItemPosition]
            val itemNew = this.newList[newItemPosition]

            // Identity is the id alone: if a Paragraph becomes an UploadedImage under the same id,
            // it still counts as the same item, and areContentsTheSame then falls to its else
            // branch, where == between different classes reports a change.
            return itemOld.id == itemNew.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val itemOld = this.oldList[oldItemPosition]
            val itemNew = this.newList[newItemPosition]

            // oEmbed items are compared by their article block only
            return when {
                // Example: two OEmbedVideo items with equal articleBlock but some other property
                // differing count as unchanged, so the row is not rebound; an OEmbedVideo compared
                // against an OEmbedRich with the same id falls to the else branch instead.
                itemOld is ClubPostDetailArticleBlockItem.OEmbedVideo && itemNew is ClubPostDetailArticleBlockItem.OEmbedVideo ->
                    itemOld.articleBlock == itemNew.articleBlock

                itemOld is ClubPostDetailArticleBlockItem.OEmbedRich && itemNew is ClubPostDetailArticleBlockItem.OEmbedRich ->
                    itemOld.articleBlock == itemNew.articleBlock

                else -> itemOld == itemNew
            }
        }
    }
}
