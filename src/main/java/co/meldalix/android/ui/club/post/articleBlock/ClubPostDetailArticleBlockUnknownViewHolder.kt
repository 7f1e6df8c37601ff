/*
 * Shows a fallback article block for items of the Unknown type, whose only visual content is an
 * optional image. When an image exists, bind loads it through Glide at a size that
 * DimensionUtil.calcFitWidthSize computes for full width. Otherwise bind clears the image view.
 * release has nothing to clean up.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailArticleBlockUnknownBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ClubPostDetailArticleBlockUnknownViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailArticleBlockAdapter,
    private val binding: ItemPostDetailArticleBlockUnknownBinding
) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailArticleBlockItem.Unknown) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this

        binding.imageView.run {
            // The elvis after this block clears the view when image is null, so a recycled holder
            // drops the previous item's picture.
            item.image?.let { image ->
                DimensionUtil
                    .calcFitWidthSize(image.size, DimensionUtil.FULL_WIDTH_SIZE)
                    .run {
                        // override asks Glide to decode at the computed width and height instead
                        // of the view's measured size.
                        Glide.with(binding.imageView)
                            .load(image.url)
                            .override(width, height)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.imageView)
                    }
            }
                ?: DlGlide.clearImageView(this)
        }

        binding.executePendingBindings()
    }

    override fun release() {
        // do nothing...
    }

    companion object {
        private val TAG = ClubPostDetailArticleBlockUnknownViewHolder::class.java.simpleName
    }

}
