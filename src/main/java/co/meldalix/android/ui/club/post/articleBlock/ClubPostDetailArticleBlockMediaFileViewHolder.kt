/*
 * Binds a media file block by setting the data binding variables and loading item.media.url into
 * imageView with Glide, at the view's own size and with no crossfade.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemPostDetailArticleBlockMediaFileBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem

import com.bumptech.glide.Glide

class ClubPostDetailArticleBlockMediaFileViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailArticleBlockAdapter,
    private val binding: ItemPostDetailArticleBlockMediaFileBinding
)
    : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Nothing needs freeing on recycle, since the next bind's Glide load replaces the previous
     * request on imageView.
     */
    override fun release() {}

    fun bind(
        vm: ClubPostDetailViewModel,
        item: ClubPostDetailArticleBlockItem.MediaFile
    ) {
        with(binding) {
            this.vm = vm
            this.item = item
            this.lifecycleOwner = this@ClubPostDetailArticleBlockMediaFileViewHolder

            Glide.with(imageView)
                .load(item.media.url)
                .into(imageView)

            // Pushes the bindings now so the row is complete before RecyclerView measures it.
            executePendingBindings()
        }
    }
}
