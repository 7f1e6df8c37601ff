/*
 * Shows one masked post row through data binding, with the detail view model and the item as its
 * variables.
 */
package co.meldalix.android.ui.club.post.masked

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailPostMaskedBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ClubPostDetailMaskedViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailMaskedAdapter,
    private val binding: ItemPostDetailPostMaskedBinding
) : ListGroupViewHolder(lifecycleOwner = lifecycleOwner, adapter = adapter, itemView = binding.root) {

    fun bind(
        vm: ClubPostDetailViewModel,
        item: ClubPostDetailMaskedItem
    ) {
        binding.vm = vm
        binding.item = item
        // The holder serves as lifecycle owner, so observable values in the layout follow its
        // lifecycle. executePendingBindings then applies them at once, before the row is measured.
        binding.lifecycleOwner = this@ClubPostDetailMaskedViewHolder
        binding.executePendingBindings()
    }
}
