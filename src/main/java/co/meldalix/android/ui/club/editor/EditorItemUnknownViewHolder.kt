/*
 * Binds an editor item of unknown kind to its data-bound layout and keeps that item's enabled
 * state in step with the editor's loading state. bind sets the view model and item as binding
 * variables and makes the holder the binding's lifecycle owner. It then starts the state collector
 * and either loads the item's optional image at a full-width-fitted size or clears the image view.
 * Pending bindings are flushed last, so the views show the new item at once.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemEditorUnknownBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class EditorItemUnknownViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorUnknownBinding,
): EditorItemViewHolder(lifecycleOwner, binding.root) {

    fun bind(vm: EditorHomeViewModel, item: EditorItem.Unknown) {
        binding.vm = vm
        binding.item = item
        // The holder is a lifecycle owner itself, so data-bound observers follow the holder's
        // lifecycle rather than the screen's.
        binding.lifecycleOwner = this
        initUiStateObserver(vm, item)

        // Holders are reused, so the null branch clears the view; otherwise an earlier item's
        // image could stay visible.
        if(item.image != null) {
            val size = DimensionUtil.calcFitWidthSize(
                size = item.image.size,
                targetWidth = DimensionUtil.FULL_WIDTH_SIZE
            )

            // override makes Glide load the image at the computed size, and the cross-fade smooths
            // the swap when a recycled view gets a new image.
            Glide.with(binding.imageView)
                .load(item.image.url)
                .override(size.width, size.height)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
        }else {
            DlGlide.clearImageView(binding.imageView)
        }

        binding.executePendingBindings()
    }

    // Enables the item only while the editor is not loading
    private fun initUiStateObserver(vm: EditorHomeViewModel, item: EditorItem.Unknown) {
        lifecycleScope.dlLaunch {
            // Collection runs only while the holder's lifecycle is at least STARTED. It is
            // cancelled below that state and starts again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { uiState ->
                    item.updateUiState(
                        !uiState.isLoading
                    )
                }
            }
        }
    }

    override fun release() {

    }

    companion object {
        private const val TAG = "EditorItemUnknownViewHolder"

        /**
         * The layout is inflated with attachToRoot false, because the list attaches the item view
         * itself.
         */
        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemUnknownViewHolder(
            lifecycleOwner, ItemEditorUnknownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
