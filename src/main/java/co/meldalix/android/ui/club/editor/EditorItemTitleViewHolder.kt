package co.meldalix.android.ui.club.editor

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemEditorTitleBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.coroutine.dlLaunch

class EditorItemTitleViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorTitleBinding
) : EditorItemViewHolder(lifecycleOwner, binding.root) {
    companion object {
        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemTitleViewHolder(
            lifecycleOwner, ItemEditorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
    private var textWatcher: TextWatcher? = null

    /**
     * Detaches the watcher so a recycled row stops sending its input to the view model.
     */
    override fun release() {
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
    }

    fun bind(vm: EditorHomeViewModel, item: EditorItem.Title) {
        binding.vm = vm
        binding.item = item
        // The holder is the lifecycle owner, so bindings and the collector below follow the row
        // rather than the screen.
        binding.lifecycleOwner = this
        lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { state ->
                    item.updateUiState(
                        title = state.editingData?.title,
                        isInputEnabled = state.isLoading.not(),
                        isHintVisible = state.isLoading.not()
                    )
                }
            }
        }
        // Removing the previous watcher first keeps rebinding from stacking watchers that would
        // each call updateTitleInput.
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        textWatcher = binding.input.addTextChangedListener(afterTextChanged = { vm.updateTitleInput(it?.toString()) })
        // Applies the new item's bindings now rather than on the next frame, so a reused row never
        // shows stale text.
        binding.executePendingBindings()
    }
}
