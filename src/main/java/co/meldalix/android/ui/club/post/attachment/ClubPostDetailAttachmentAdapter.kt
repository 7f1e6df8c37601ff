/*
 * Shows a club post's attachments in a RecyclerView. The adapter keeps the current list. submit
 * diffs that list against a new one on the calling thread, swaps the field, then dispatches the
 * changes. Changed rows rebind through onBindLifecycleViewHolder, which hands each item and the
 * shared view model to its holder, created with the adapter's lifecycle owner.
 */
package co.meldalix.android.ui.club.post.attachment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.databinding.ItemPostDetailPostAttachmentListBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubPostDetailAttachmentAdapter(private val lifecycleOwner: LifecycleOwner, private val vm: ClubPostDetailViewModel) : LifecycleRecyclerAdapter<ClubPostDetailAttachmentViewHolder>() {
    companion object {
        private const val TAG = "ClubPostDetailAttachmentAdapter"
    }

    private var list: List<ClubPostDetailAttachmentItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubPostDetailAttachmentViewHolder {
        val binding = ItemPostDetailPostAttachmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClubPostDetailAttachmentViewHolder(lifecycleOwner, this, binding)
    }

    override fun onBindLifecycleViewHolder(holder: ClubPostDetailAttachmentViewHolder, position: Int) {
        // getOrNull makes an out-of-range position skip binding instead of throwing.
        list.getOrNull(position)?.let { item ->
            holder.bind(vm, item)
        }
    }

    override fun getItemCount(): Int = list.size

    fun submit(list: List<ClubPostDetailAttachmentItem>) {
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(oldList = this.list, newList = list))

        // The field must be replaced before dispatchUpdatesTo. The dispatched notifications make
        // RecyclerView read getItemCount and bind rows from the list at that moment.
        this.list = list
        diffResult.dispatchUpdatesTo(this)
    }

    class DiffUtilCallback(private val oldList: List<ClubPostDetailAttachmentItem>, private val newList: List<ClubPostDetailAttachmentItem>) : DiffUtil.Callback() {
        /**
         * Rows match by fileId, so an attachment whose other fields change is updated in place
         * rather than removed and reinserted. areContentsTheSame then uses equals to decide
         * whether it rebinds.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (oldList[oldItemPosition].fileId == newList[newItemPosition].fileId)

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (oldList[oldItemPosition] == newList[newItemPosition])
    }
}
