/*
 * Binds one header item and the post detail view model into the data-binding layout.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailPostHeaderBinding
import co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ClubPostDetailHeaderViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailHeaderAdapter,
    private val binding: ItemPostDetailPostHeaderBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailHeaderItem) {
        binding.vm = vm
        binding.item = item
        // The holder serves as the lifecycle owner, so observations in the layout follow its
        // lifecycle.
        binding.lifecycleOwner = this
        // Applies the bindings now, before the row is measured.
        binding.executePendingBindings()
    }
}
