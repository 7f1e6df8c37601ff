/*
 * View holder for the Empty row of the member list, binding the ViewModel and the Empty item into
 * its data-binding layout.
 */
package co.meldalix.android.ui.club.memberList

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubHomeMemberListEmptyBinding
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem

class ClubMemberListEmptyViewHolder constructor(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubMemberListAdapter,
    private val binding: ItemClubHomeMemberListEmptyBinding
) : ClubMemberListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubMemberListEmptyVH"
    }

    fun bind(vm: ClubMemberListViewModel, item: ClubHomeMemberListItem.Empty) {
        binding.vm = vm
        binding.item = item
        // The holder itself is the binding's lifecycle owner, so observed values in the layout
        // follow the holder's lifecycle.
        binding.lifecycleOwner = this
        // Applies the bindings at once so a recycled row does not show the previous item for a
        // frame.
        binding.executePendingBindings()
    }
}
