/*
 * Binds one AR model row. bind builds a fresh UI state from the item and passes it to the data
 * binding. It then loads the preview image, starts or stops the downloading icon animation, and
 * collects the view model's selected item so the row tracks the selection. A click reports the
 * row's adapter position to the constructor callback.
 */
package co.meldalix.android.ui.camera.arModelList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemArModelListBinding
import co.meldalix.android.ui.camera.CameraViewModel
import co.meldalix.android.ui.model.camera.ArModelListItem
import co.meldalix.android.ui.model.camera.ArModelListItemUiState
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.startAnimation
import co.meldalix.android.utils.common.extension.stopAnimation
import co.meldalix.android.utils.common.list.LifecycleViewHolder
import com.bumptech.glide.Glide

class ArModelItemListViewHolder(
  lifecycleOwner: LifecycleOwner,
  private val binding: ItemArModelListBinding,
  onItemClick: (Int) -> Unit
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
  companion object {
    private const val TAG = "ArModelItemListViewHolder"
  }

  /**
   * Replaced on each bind and copied on each selection change, so the binding always receives a
   * new instance.
   */
  private var uiState = ArModelListItemUiState()

  init {
    binding.root.setOnClickListener {
      onItemClick(absoluteAdapterPosition)
    }
  }

  fun bind(
    vm: CameraViewModel,
    item: ArModelListItem
  ) {
    uiState = ArModelListItemUiState(item)

    binding.apply {
      this.vm = vm
      this.item = item
      this.uiState = this@ArModelItemListViewHolder.uiState
      // Binding observers follow this holder's lifecycle rather than the screen's.
      this.lifecycleOwner = this@ArModelItemListViewHolder
    }

    loadPreviewImage(item)
    initAnimatedDownloadingIcon(item)
    initUiStateObserver(vm)

    // Applies the new values at once, so a recycled row doesn't briefly show its previous item.
    binding.executePendingBindings()
  }

  private fun loadPreviewImage(item: ArModelListItem) {
    Glide.with(binding.imageView)
      .load(item.previewImageUrl)
      .override(DimensionUtil.dpToPx(80f).toInt())
      .into(binding.imageView)
  }

  private fun initAnimatedDownloadingIcon(item: ArModelListItem) {
    val icon = binding.downloadingIcon.drawable
    if (item.isDownloadingIconVisible) icon.startAnimation()
    else icon.stopAnimation()
  }

  private fun initUiStateObserver(vm: CameraViewModel) {
    lifecycleScope.dlLaunch {
      // Collection stops below STARTED and restarts from the flow when STARTED is reached again.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        vm.selectedArModelItem.collect { selectedArModelItem ->
          uiState = uiState.copy(selectedItem = selectedArModelItem)
          binding.uiState = uiState
        }
      }
    }
  }
}
