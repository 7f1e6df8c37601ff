/*
 * Binds one uploaded-image block of a club post's article. The view model and item go into the
 * data binding, and Glide loads the image's URL directly into the layout's image view.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemPostDetailArticleBlockUploadedImageBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem

import com.bumptech.glide.Glide

class ClubPostDetailArticleBlockUploadedImageViewHolder(lifecycleOwner: LifecycleOwner, adapter: ClubPostDetailArticleBlockAdapter, private val binding: ItemPostDetailArticleBlockUploadedImageBinding) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {
    override fun release() {
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailArticleBlockItem.UploadedImage) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this
        // Glide keys the request to the image view. When a reused holder binds a new item, the new
        // load replaces the earlier one on that view instead of racing it.
        Glide.with(binding.imageView)
            .load(item.image.url)
            .into(binding.imageView)
        binding.executePendingBindings()
    }
}
