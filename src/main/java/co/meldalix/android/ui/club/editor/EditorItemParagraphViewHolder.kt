/*
 * Connects one paragraph item of an editor list to its text field, with data moving in both
 * directions. Typing, cursor moves, focus changes and the delete key on an empty block are sent to
 * the view model. A collector tied to the holder's lifecycle reads the matching block from the
 * view model's uiState and pushes its text and loading state back into the item through
 * updateUiState. bind sets up the listeners and the collector, and release detaches the text
 * watcher and the selection listener.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.TextWatcher
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.meldalix.android.databinding.ItemEditorParagraphBinding
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditorCursorPosition
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.coroutine.dlLaunch

class EditorItemParagraphViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorParagraphBinding
) : EditorItemViewHolder(lifecycleOwner, binding.root) {
    companion object {
        private const val TAG = "EditorItemParagraphViewHolder"

        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemParagraphViewHolder(
            lifecycleOwner, ItemEditorParagraphBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
    /**
     * Keeps the watcher so a later bind or release can detach it, so that repeated binds do not
     * stack up watchers that still write under an earlier item's id.
     */
    private var textWatcher: TextWatcher? = null

    override fun release() {
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        binding.input.setSelectionChangeListener(null)
    }

    fun bind(vm: EditorHomeViewModel, item: EditorItem.Paragraph) {
        binding.vm = vm
        binding.item = item
        // The holder itself is the lifecycle owner for data binding, so binding updates follow the
        // holder's lifecycle.
        binding.lifecycleOwner = this
        initUiStateObserver(vm = vm, item = item)
        // Removes the watcher left by a previous bind before adding one for the new item.
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        // A null text value is skipped. Only local and remote paragraph blocks get the new text,
        // and every other block type is returned unchanged.
        textWatcher = binding.input.addTextChangedListener(afterTextChanged = { text ->
            text?.toString()?.let { paraText ->
                vm.updateParagraphArticleBlock(id = item.id) { block ->
                    when (block) {
                        is ArticleBlock.Local.Paragraph -> {
                            block.copy(text = paraText)
                        }

                        is ArticleBlock.Remote.Paragraph -> {
                            block.copy(text = paraText)
                        }

                        else -> block
                    }
                }
                // The cursor is recorded after the text update using selectionEnd, so typing a
                // fifth character into an empty block stores position 5.
                val editorCursorPosition = EditorCursorPosition(
                    articleBlockId = item.id,
                    position = binding.input.selectionEnd
                )
                vm.updateCursorPosition(articleBlockId = item.id, cursorPosition = editorCursorPosition)
            }
        })
        // Returning false leaves the key event unconsumed, so the field still handles it. For text
        // "  ", trimming leaves nothing and the block is deleted, while for "a" the block stays
        // and the character is removed normally.
        binding.input.setOnKeyListener { v, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // 删除前，当前block没有输入任何文本
                    if ((v as? AppCompatEditText)?.text?.trim()?.isBlank() == true) {
                        vm.deleteArticleBlock(id = item.id)
                    }
                }

                else -> {
                }
            }
            false
        }
        // Gaining focus reports the current selection end, and losing focus clears this block's
        // cursor by passing null.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            val newPosition = if (hasFocus) {
                EditorCursorPosition(
                    articleBlockId = item.id,
                    position = binding.input.selectionEnd
                )
            } else {
                null
            }
            vm.updateCursorPosition(articleBlockId = item.id, cursorPosition = newPosition)
        }
        // Reports the end of every selection change, so taps that move the cursor without editing
        // are tracked too.
        binding.input.setSelectionChangeListener { _, selEnd ->
            val editorCursorPosition = EditorCursorPosition(
                articleBlockId = item.id,
                position = selEnd
            )
            vm.updateCursorPosition(articleBlockId = item.id, cursorPosition = editorCursorPosition)
        }
        // Applies the vm and item bindings at once, so the view shows the new item before it is
        // drawn.
        binding.executePendingBindings()
    }

    private fun initUiStateObserver(vm: EditorHomeViewModel, item: EditorItem.Paragraph) {
        lifecycleScope.dlLaunch {
            // Collection starts whenever the holder reaches STARTED and is cancelled when it drops
            // below that state.
            this@EditorItemParagraphViewHolder.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Looks up the block by item id, so if there is no editing data or no matching
                // block, the item is left unchanged. While loading, input is disabled and the hint
                // is hidden.
                vm.uiState.collect { state ->
                    state.editingData?.blockMap?.get(item.id)?.let { block ->
                        when (block) {
                            is ArticleBlock.Local.Paragraph -> {
                                item.updateUiState(
                                    text = block.text,
                                    isInputEnabled = state.isLoading.not(),
                                    isHintVisible = state.isLoading.not()
                                )
                            }

                            is ArticleBlock.Remote.Paragraph -> {
                                item.updateUiState(
                                    text = block.text,
                                    isInputEnabled = state.isLoading.not(),
                                    isHintVisible = state.isLoading.not()
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
