/*
 * Shows AR model list items in a RecyclerView whose holders share one lifecycle owner, and
 * forwards row clicks to the camera view model. The adapter keeps its own copy of the items.
 * submitList diffs the old copy against the new list on the calling thread, replaces the copy and
 * then dispatches the change notifications. Rows count as the same item when their ids match and
 * as unchanged when the items are equal.
 */
package co.meldalix.android.ui.camera.arModelList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.databinding.ItemArModelListBinding
import co.meldalix.android.ui.camera.CameraViewModel
import co.meldalix.android.ui.model.camera.ArModelListItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ArModelItemListAdapter(private val lifecycleOwner: LifecycleOwner, private val vm: CameraViewModel) : LifecycleRecyclerAdapter<ArModelItemListViewHolder>() {
    companion object {
        private const val TAG = "ArModelItemListAdapter"
    }

    /**
     * Backing copy that is only replaced in submitList; positions bound and clicked are read from
     * it.
     */
    private val list: MutableList<ArModelListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArModelItemListViewHolder {
        val lifecycleOwner = this@ArModelItemListAdapter.lifecycleOwner
        val binding = ItemArModelListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ArModelItemListViewHolder(lifecycleOwner, binding) { position ->
            if (position in list.indices) {
                val item = list[position]
                vm.onClickArModelListItem(item)
            }
        }
    }
    override fun onBindLifecycleViewHolder(holder: ArModelItemListViewHolder, position: Int) {
        val item = list[position]
        holder.bind(vm, item)
    }

    override fun getItemCount(): Int = list.size

    fun submitList(list: List<ArModelListItem>) {
        val diffUtil = DiffUtilCallback(this.list, list)
        // The diff must run before the copy is cleared, since the callback holds this same list
        // object as its old list and would otherwise see it already replaced.
        val ret = DiffUtil.calculateDiff(diffUtil)

        this.list.clear()
        // Items are copied in, so later changes to the caller's list object do not reach the
        // adapter.
        this.list.addAll(list)

        // Notifications go out only after the copy holds the new items, so rebinding reads the new
        // contents.
        ret.dispatchUpdatesTo(this)
    }



    class DiffUtilCallback(
        private val oldList: List<ArModelListItem>,
        private val newList: List<ArModelListItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Identity is the id alone: an item that keeps its id but changes other fields is
            // reported as an in-place change, not a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Uses ArModelListItem equality, so a difference in any compared field rebinds that
            // row.
            return oldItem == newItem
        }
    }
}
