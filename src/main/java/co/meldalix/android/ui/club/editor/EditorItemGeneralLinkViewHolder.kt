/*
 * Shows a general-link editor item. It binds the item and view model to the layout, loads the
 * item's optional image with Glide, and reflects selection and the view model's loading state in
 * the item's UI state. The bound item is kept in a field so onSelected can highlight it until
 * release clears it. bind also starts a coroutine on the holder's lifecycle scope. While the
 * holder is at least STARTED, this coroutine collects vm.uiState and passes !isLoading to
 * item.updateUiState.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemEditorGeneralLinkBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class EditorItemGeneralLinkViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorGeneralLinkBinding
) : EditorItemViewHolder(lifecycleOwner, binding.root) {

    /**
     * Kept only so onSelected can reach the bound item. It is null before bind and after release.
     */
    private var item: EditorItem.GeneralLink? = null

    override fun release() {
        item = null
    }

    override fun onSelected(isSelected: Boolean) {
        super.onSelected(isSelected)
        // With no bound item, a selection change affects only the base class state.
        item?.updateUiState(isHighlighted = isSelected)
    }

    fun bind(vm: EditorHomeViewModel, item: EditorItem.GeneralLink) {
        this.binding.vm = vm
        this.item = item
        this.binding.item = item
        this.binding.lifecycleOwner = this

        initUiStateObserver(vm, item)

        // With no image, the view is passed to DlGlide.clearImageView instead of loading anything.
        item.image?.run {
            // When the image reports a size, calcFitWidthSize fits it to FULL_WIDTH_SIZE and the
            // result goes to override. Without a size, Glide's default sizing applies.
            val imageSize = size?.let { DimensionUtil.calcFitWidthSize(it, DimensionUtil.FULL_WIDTH_SIZE) }
            Glide.with(binding.imageView)
                .load(url)
                .let { builder -> imageSize?.run { builder.override(width, height) } ?: builder }
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
        } ?: DlGlide.clearImageView(binding.imageView)
        binding.executePendingBindings()
    }

    private fun initUiStateObserver(vm: EditorHomeViewModel, item: EditorItem.GeneralLink) {
        lifecycleScope.dlLaunch {
            // Collection is cancelled when the holder drops below STARTED and restarts when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect {
                    // The first parameter of updateUiState receives true whenever the view model
                    // is not loading.
                    item.updateUiState(!it.isLoading)
                }
            }
        }
    }

    companion object {
        private const val TAG = "EditorItemGeneralLinkViewHolder"

        /**
         * Inflates the layout without attaching it to the parent, since the RecyclerView attaches
         * holder views itself.
         */
        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemGeneralLinkViewHolder(
            lifecycleOwner, ItemEditorGeneralLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
