/*
 * Binds an uploaded image block of the editor to its data-bound layout. The holder sets the view
 * model and item as binding variables and takes the image info from the item's block data. It fits
 * that image to half width and loads it with Glide at that size, then flushes pending bindings.
 * The image here is non-null, so bind always starts a load.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemEditorUploadedImageBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.DimensionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class EditorItemUploadedImageViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorUploadedImageBinding,
): EditorItemViewHolder(lifecycleOwner, binding.root) {

    fun bind(vm: EditorHomeViewModel, item: EditorItem.UploadedImage) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this

        val imageInfo = item.articleBlockData.image

        // The target size comes from the image's own stored size, so the view can be sized before
        // the bitmap arrives.
        val size = DimensionUtil.calcFitWidthSize(
            size = imageInfo.size,
            targetWidth = DimensionUtil.HALF_WIDTH_SIZE
        )

        Glide.with(binding.imageView)
            .load(imageInfo.url)
            .override(size.width, size.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)

        // The binding updates now instead of on the next frame, which avoids a flash of stale data
        // in a reused holder.
        binding.executePendingBindings()
    }

    override fun release() {

    }

    companion object {
        private const val TAG = "EditorItemUploadedImageViewHolder"

        /**
         * The layout is inflated against the parent for its layout params but is not attached,
         * because the list attaches it.
         */
        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemUploadedImageViewHolder(
            lifecycleOwner, ItemEditorUploadedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
