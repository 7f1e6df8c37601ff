/*
 * Feeds a RecyclerView with at most one masked post row for the post detail screen. submitItem
 * turns a nullable item into a list of zero or one, diffs it against the current list by post id
 * and content, and dispatches the changes to the adapter. Each view holder receives the adapter's
 * lifecycle owner. Binding passes it the shared detail view model together with the item at its
 * position.
 */
package co.meldalix.android.ui.club.post.masked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.databinding.ItemPostDetailPostMaskedBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubPostDetailMaskedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubPostDetailViewModel
) : LifecycleRecyclerAdapter<ClubPostDetailMaskedViewHolder>() {
    companion object {
        private const val TAG = "ClubPostDetailMaskedAdapter"
    }

    // =================================================================================================================
    // Member Variable
    // =================================================================================================================

    private var list: List<ClubPostDetailMaskedItem> = listOf()

    // =================================================================================================================
    // Override
    // =================================================================================================================

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClubPostDetailMaskedViewHolder {
        // The parent is passed only for layout parameters, because the RecyclerView attaches the
        // view itself.
        val binding = ItemPostDetailPostMaskedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClubPostDetailMaskedViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this,
            binding = binding
        )
    }

    override fun onBindLifecycleViewHolder(
        holder: ClubPostDetailMaskedViewHolder,
        position: Int
    ) {
        // A position outside the current list leaves the holder unbound instead of throwing.
        val item = list.getOrNull(position) ?: return
        holder.bind(vm = vm, item = item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // =================================================================================================================
    // Public
    // =================================================================================================================

    fun submitItem(item: ClubPostDetailMaskedItem?) {
        // A null item gives an empty list, so the diff removes the existing row.
        val newList = item?.let { listOf(it) } ?: listOf()
        val diffUtilCallback = DiffUtilCallback(
            oldList = this.list,
            newList = newList
        )
        // With at most one row on each side, the same post with changed fields yields a change, a
        // different post id yields a removal and an insertion, and an equal item yields nothing.
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // The new list must be in place before dispatching, because the notifications can trigger
        // binds and size queries that read it.
        this.list = newList
        diffResult.dispatchUpdatesTo(this)
    }
    // =================================================================================================================
    // Inner Class
    // =================================================================================================================

    class DiffUtilCallback(
        private val oldList: List<ClubPostDetailMaskedItem>,
        private val newList: List<ClubPostDetailMaskedItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].postId == newList[newItemPosition].postId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are compared with their equals, so a row whose post id is unchanged is
            // refreshed only when equals reports a difference.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
