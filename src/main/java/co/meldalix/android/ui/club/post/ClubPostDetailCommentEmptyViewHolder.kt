/*
 * Shows the empty-comments row, giving the layout only the view model and flushing bindings
 * immediately.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailCommentListEmptyBinding
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem

class ClubPostDetailCommentEmptyViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailCommentListAdapter,
    private val binding: ItemPostDetailCommentListEmptyBinding
): ClubPostDetailCommentBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubPostDetailEmptyVH"
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailCommentListItem.Empty) {
        binding.vm = vm
        // The holder itself acts as lifecycle owner for the layout's bindings.
        binding.lifecycleOwner = this
        // Applies pending bindings now instead of on the next frame.
        binding.executePendingBindings()
    }
}
