/*
 * Binds a general link block by setting the data binding variables and loading the link's optional
 * image into imageView with Glide. When the image's dimensions are known, the image is decoded at
 * a size scaled to full width. When there is no image, the view is cleared.
 */
package co.meldalix.android.ui.club.post.articleBlock

import android.util.Size

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemPostDetailArticleBlockGeneralLinkBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ClubPostDetailArticleBlockGeneralLinkViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailArticleBlockAdapter,
    private val binding: ItemPostDetailArticleBlockGeneralLinkBinding
) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Nothing needs freeing on recycle: the next bind either starts a new Glide load on imageView,
     * which replaces the old request, or clears the view.
     */
    override fun release() {}

    companion object {
        private const val TAG = "ClubPostDetailArticleBlockGeneralLinkViewHolder"
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailArticleBlockItem.GeneralLink) {
        with(binding) {
            this.vm = vm
            this.item = item
            // The holder itself is the binding's lifecycle owner, so whatever the layout observes
            // follows the holder's lifecycle rather than the owner passed to the adapter.
            this.lifecycleOwner = this@ClubPostDetailArticleBlockGeneralLinkViewHolder

            if (item.image != null) {
                // With a known size, calcFitWidthSize scales it to DimensionUtil.FULL_WIDTH_SIZE;
                // without one, fitWidthSize stays null and Glide sizes the load from the view.
                val fitWidthSize: Size? = if (item.image.size != null) {
                    DimensionUtil.calcFitWidthSize(
                        item.image.size,
                        DimensionUtil.FULL_WIDTH_SIZE
                    )
                } else {
                    null
                }

                Glide.with(imageView)
                    .load(item.image.url)
                    .let {
                        // override makes Glide decode at exactly the computed width and height, so
                        // the drawable already has the final aspect ratio before layout.
                        if (fitWidthSize != null) {
                            it.override(fitWidthSize.width, fitWidthSize.height)
                        } else {
                            it
                        }
                    }
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            } else {
                // Without this, a recycled holder would keep showing the previous link's image for
                // an item that has none.
                DlGlide.clearImageView(imageView)
            }

            // Applies the new variables at once instead of on the next frame, so the row has its
            // final content when RecyclerView measures it.
            executePendingBindings()
        }
    }
}
