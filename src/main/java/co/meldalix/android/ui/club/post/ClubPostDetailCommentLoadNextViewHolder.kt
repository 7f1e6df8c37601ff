/*
 * Binds the LoadNext row of the comment list: the layout receives the view model and the item,
 * with the holder as its lifecycle owner, and bindings are flushed at once.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailCommentListLoadNextBinding
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem

class ClubPostDetailCommentLoadNextViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailCommentListAdapter,
    private val binding: ItemPostDetailCommentListLoadNextBinding
): ClubPostDetailCommentBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubPostDetailCommentLoadNextVH"
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailCommentListItem.LoadNext) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this
        // Flushing now means the row is measured with current data rather than a frame late.
        binding.executePendingBindings()
    }
}
