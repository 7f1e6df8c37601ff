/*
 * Binds an AddParagraph editor item and the shared EditorHomeViewModel into the item's
 * data-binding layout.
 */
package co.meldalix.android.ui.club.editor

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemEditorAddParagraphBinding
import co.meldalix.android.ui.model.club.editor.EditorItem

class EditorItemAddParagraphViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorAddParagraphBinding
) : EditorItemViewHolder(lifecycleOwner, binding.root) {
    fun bind(vm: EditorHomeViewModel, item: EditorItem.AddParagraph) {
        binding.apply {
            this.vm = vm
            this.item = item
            // The holder itself acts as the layout's lifecycle owner, so observed values follow
            // the holder's lifecycle.
            lifecycleOwner = this@EditorItemAddParagraphViewHolder
            // Applies the bound values immediately instead of on the next frame.
            executePendingBindings()
        }
    }
}
