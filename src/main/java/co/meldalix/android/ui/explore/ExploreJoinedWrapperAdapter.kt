/*
 * Holds at most one joined-club wrapper item and shows it as a single row, or no row when the item
 * is null. Binding hands the item and view model to the view holder. submit diffs the old and new
 * one-element lists so RecyclerView gets an insert, remove or change notification. It then reports
 * the new row count to the view model.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.databinding.ItemExploreJoinedWrapperBinding
import co.meldalix.android.ui.model.explore.ExploreHomeJoinedClubWrapperItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ExploreJoinedWrapperAdapter constructor(
	private val lifecycleOwner: LifecycleOwner,
	private val vm: ExploreHomeViewModel
) : LifecycleRecyclerAdapter<ExploreJoinedWrapperViewHolder>() {

	/**
	 * The only data the adapter has; getItemCount turns null into zero rows.
	 */
	private var item: ExploreHomeJoinedClubWrapperItem? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreJoinedWrapperViewHolder {
		val binding = ItemExploreJoinedWrapperBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ExploreJoinedWrapperViewHolder(lifecycleOwner, this, binding)
	}

	override fun onBindLifecycleViewHolder(holder: ExploreJoinedWrapperViewHolder, position: Int) {
		item?.also {
			holder.bind(vm, it)
		}
	}

	override fun getItemCount(): Int = if (item != null) 1 else 0

	/**
	 * The diff must be computed before this.item is replaced, and dispatched after, so the adapter
	 * already reports the new count. For example, null to an item gives lists of size 0 and 1, so
	 * one insertion is dispatched; an item to null gives one removal.
	 */
	fun submit(item: ExploreHomeJoinedClubWrapperItem?) {
		val oldList = this.item?.let { listOf(it) } ?: emptyList()

		val callback = DiffUtilCallback(oldList, item?.let { listOf(it) } ?: emptyList())
		val result = DiffUtil.calculateDiff(callback)

		this.item = item
		result.dispatchUpdatesTo(this)
		// itemCount here is already the new value, 0 or 1.
		vm.setJoinedClubAdapterItemCount(itemCount)
	}

	class DiffUtilCallback constructor(
		private val oldList: List<ExploreHomeJoinedClubWrapperItem>,
		private val newList: List<ExploreHomeJoinedClubWrapperItem>
	) : DiffUtil.Callback() {
		override fun getOldListSize(): Int = oldList.size
		override fun getNewListSize(): Int = newList.size
		/**
		 * Each list holds at most one element, so positions 0 and 0 are always the same row, and a
		 * different item is reported as a change rather than a remove plus insert.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldList[oldItemPosition] == newList[newItemPosition]
	}

}
