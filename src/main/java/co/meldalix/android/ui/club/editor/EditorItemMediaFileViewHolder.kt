/*
 * Binds a media-file editor item to its row layout and loads its image with Glide, from the
 * block's uri for a local item or from the media url for a remote one. bind stores the item so
 * that later selection changes can reach it. onSelected passes the selected state to that item's
 * UI state. release drops the item, so selection changes after it do nothing.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemEditorMediaFileBinding
import co.meldalix.android.ui.model.club.editor.EditorItem
import com.bumptech.glide.Glide

class EditorItemMediaFileViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorMediaFileBinding,
) : EditorItemViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "EditorItemMediaFileViewHolder"

        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemMediaFileViewHolder(
            lifecycleOwner, ItemEditorMediaFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private var item: EditorItem.MediaFile? = null

    fun bind(vm: EditorHomeViewModel, item: EditorItem.MediaFile) {
        binding.vm = vm
        this.item = item
        binding.item = item
        // The holder itself acts as the lifecycle owner for the layout's data bindings.
        binding.lifecycleOwner = this

        if (item is EditorItem.MediaFile.Local) {
            Glide.with(binding.imageView)
                .load(item.articleBlock.uri)
                .into(binding.imageView)
        } else if (item is EditorItem.MediaFile.Remote) {
            val media = item.articleBlock.data.media
            Glide.with(binding.imageView)
                .load(media.url)
                .into(binding.imageView)
        }

        // Applies the new binding values at once, so the row shows this item before it is
        // measured, not on a later frame.
        binding.executePendingBindings()
    }

    override fun release() {
        item = null
    }

    override fun onSelected(isSelected: Boolean) {
        super.onSelected(isSelected)

        // A null item, as after release, falls to the else branch and is ignored.
        item.let {
            when (it) {
                is EditorItem.MediaFile.Local -> it.updateUiState(isSelected)
                is EditorItem.MediaFile.Remote -> it.updateUiState(isSelected)
                else -> {}
            }
        }
    }
}
