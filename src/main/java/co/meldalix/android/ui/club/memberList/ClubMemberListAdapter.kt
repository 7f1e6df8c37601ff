/*
 * Paged RecyclerView adapter for the club member list, showing member rows and an Empty row, each
 * with its own holder and binding layout. The layout resource id doubles as the view type.
 * getItemViewType maps each item to a layout, onCreateViewHolder inflates the matching holder, and
 * onBindLifecycleViewHolder hands the shared ViewModel and the item to it. The diff callback keys
 * members by id and treats any two Empty items as the same row.
 */
package co.meldalix.android.ui.club.memberList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemClubHomeMemberListEmptyBinding
import co.meldalix.android.databinding.ItemClubHomeMemberListMemberBinding
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem
import co.meldalix.android.utils.common.list.LifecyclePagingDataAdapter

class ClubMemberListAdapter constructor(
    private val lifecycleOwner: LifecycleOwner, private val vm: ClubMemberListViewModel
) : LifecyclePagingDataAdapter<ClubHomeMemberListItem, ClubMemberListBaseViewHolder>(object :
    DiffUtil.ItemCallback<ClubHomeMemberListItem>() {
    /**
     * For example, two Members with id "a" are the same row even if other fields changed, while a
     * Member and an Empty never are.
     */
    override fun areItemsTheSame(oldItem: ClubHomeMemberListItem, newItem: ClubHomeMemberListItem) =
        if (oldItem is ClubHomeMemberListItem.Member && newItem is ClubHomeMemberListItem.Member) oldItem.id == newItem.id
        else if (oldItem is ClubHomeMemberListItem.Empty && newItem is ClubHomeMemberListItem.Empty) true
        else false


    /**
     * Uses item equality, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ClubHomeMemberListItem, newItem: ClubHomeMemberListItem) =
        oldItem == newItem
}) {
    companion object {
        private const val TAG = "ClubMemberListAdt"
    }

    // Any view type other than the empty layout gets a member holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubMemberListBaseViewHolder {
        return if (viewType == R.layout.item_club_home_member_list_empty) {
            ClubMemberListEmptyViewHolder(
                lifecycleOwner, this, ItemClubHomeMemberListEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ClubMemberListMemberViewHolder(
                lifecycleOwner, this, ItemClubHomeMemberListMemberBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    // If the item is null or of the other subtype, the as? cast fails and binding is skipped,
    // leaving the holder's previous content.
    override fun onBindLifecycleViewHolder(holder: ClubMemberListBaseViewHolder, position: Int) {
        val item = this.getItem(position)
        when (holder) {
            is ClubMemberListMemberViewHolder -> holder.bind(vm, item as? ClubHomeMemberListItem.Member ?: return)

            is ClubMemberListEmptyViewHolder -> holder.bind(vm, item as? ClubHomeMemberListItem.Empty ?: return)
        }
    }

    // peek reads the item without triggering a page load. A null item falls into else and throws.
    override fun getItemViewType(position: Int): Int {
        return when (peek(position)) {
            is ClubHomeMemberListItem.Member -> R.layout.item_club_home_member_list_member
            is ClubHomeMemberListItem.Empty -> R.layout.item_club_home_member_list_empty
            else -> throw IllegalStateException("invalid itemViewType")
        }
    }
}
