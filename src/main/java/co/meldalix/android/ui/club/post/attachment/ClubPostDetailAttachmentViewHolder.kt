/*
 * Binds one attachment row. The view model and item are set on the generated binding, with the
 * holder as lifecycle owner for any observed data. executePendingBindings applies them
 * immediately, so a recycled row shows the new item before it is laid out.
 */
package co.meldalix.android.ui.club.post.attachment

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemPostDetailPostAttachmentListBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ClubPostDetailAttachmentViewHolder(lifecycleOwner: LifecycleOwner, adapter: ClubPostDetailAttachmentAdapter, private val binding: ItemPostDetailPostAttachmentListBinding) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {
    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailAttachmentItem) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }
}
