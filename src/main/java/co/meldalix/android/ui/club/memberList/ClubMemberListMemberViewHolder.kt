/*
 * Fills one member row of the club member list by handing the view model and member item to its
 * generated layout binding.
 */
package co.meldalix.android.ui.club.memberList

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubHomeMemberListMemberBinding
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem

class ClubMemberListMemberViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubMemberListAdapter,
    private val binding: ItemClubHomeMemberListMemberBinding
) : ClubMemberListBaseViewHolder(lifecycleOwner, adapter, binding.root) {
    companion object {
        private const val TAG = "ClubMemberListVH"
    }

    fun bind(
        vm: ClubMemberListViewModel,
        item: ClubHomeMemberListItem.Member
    ) {
        binding.run {
            this.vm = vm
            this.item = item
            // The holder is itself the lifecycle owner, so observers in the layout follow this
            // row's lifecycle.
            lifecycleOwner = this@ClubMemberListMemberViewHolder
            executePendingBindings()
        }
    }
}
