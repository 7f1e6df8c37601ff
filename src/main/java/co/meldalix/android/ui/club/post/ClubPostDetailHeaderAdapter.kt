/*
 * Shows the header row of a club post detail list, which holds zero or one
 * ClubPostDetailHeaderItem. Callers pass the current item to submitItem, which diffs it against
 * the previous list and notifies the RecyclerView. Each row is bound by
 * ClubPostDetailHeaderViewHolder with the shared view model.
 */
package co.meldalix.android.ui.club.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.databinding.ItemPostDetailPostHeaderBinding
import co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubPostDetailHeaderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubPostDetailViewModel
) : LifecycleRecyclerAdapter<ClubPostDetailHeaderViewHolder>() {

    private var list = emptyList<ClubPostDetailHeaderItem>()
    override fun onBindLifecycleViewHolder(holder: ClubPostDetailHeaderViewHolder, position: Int) {
        list.getOrNull(position)?.let { holder.bind(vm, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubPostDetailHeaderViewHolder {
        return ClubPostDetailHeaderViewHolder(
            lifecycleOwner,
            this,
            ItemPostDetailPostHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    fun submitItem(item: ClubPostDetailHeaderItem?) {
        // A null item clears the header: going from one item to null gives an empty list, and the
        // diff reports one removal.
        val newList = item?.let { listOf(item) } ?: emptyList()
        val diffRet = DiffUtil.calculateDiff(DiffUtilCallback(this.list, newList))
        // The diff reads the old list before it is replaced, and the new list is set before
        // dispatch so getItemCount matches the notifications.
        this.list = newList
        diffRet.dispatchUpdatesTo(this)
    }

    class DiffUtilCallback(
        private val oldList: List<ClubPostDetailHeaderItem>,
        private val newList: List<ClubPostDetailHeaderItem>
    ) : DiffUtil.Callback() {
        /**
         * 객체가 같은지
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = this.oldList[oldItemPosition]
            val new = this.newList[newItemPosition]
            // A different postId is reported as a removal plus an insertion rather than a change.
            return old.postId == new.postId
        }

        /**
         * 내부 내용이 같은지
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = this.oldList[oldItemPosition]
            val new = this.newList[newItemPosition]

            return old == new
        }

        override fun getOldListSize(): Int = this.oldList.size

        override fun getNewListSize(): Int = this.newList.size

    }
}
