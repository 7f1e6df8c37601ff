/*
 * Binds one wrapper item into its layout and fills the nested joined-club list by building a new
 * ExploreJoinedAdapter on every bind.
 */
package co.meldalix.android.ui.explore

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemExploreJoinedWrapperBinding
import co.meldalix.android.ui.model.explore.ExploreHomeJoinedClubWrapperItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ExploreJoinedWrapperViewHolder constructor(
	private val lifecycleOwner: LifecycleOwner,
	adapter: ExploreJoinedWrapperAdapter,
	private val binding: ItemExploreJoinedWrapperBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

	fun bind(vm: ExploreHomeViewModel, item: ExploreHomeJoinedClubWrapperItem) {
		binding.vm = vm
		binding.item = item
		// The binding uses the holder itself as lifecycle owner, while the nested adapter below
		// gets the outer lifecycleOwner.
		binding.lifecycleOwner = this

		// A fresh adapter per bind keeps no list state from an item this holder showed before.
		val adapter = ExploreJoinedAdapter(lifecycleOwner, vm)
		binding.exploreJoinedWrapperList.adapter = adapter

		adapter.submit(item.joinedClubList, item.isAllJoinedClubVisible)

		// Applies vm and item to the views now rather than on the next frame.
		binding.executePendingBindings()
	}

}
