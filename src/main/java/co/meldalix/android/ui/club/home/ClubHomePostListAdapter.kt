/*
 * Shows paged club posts, and every item becomes a post row. DiffUtil counts two items as the same
 * only when both are posts with equal post ids. Contents count as equal by value equality, so a
 * changed post that keeps its id is rebound in place. The view type is the post layout's resource
 * id, onCreateViewHolder always builds a post holder, and binding forwards the item together with
 * the view model.
 */
package co.meldalix.android.ui.club.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemClubHomePostListPostBinding
import co.meldalix.android.ui.model.club.ClubHomePostListItem
import co.meldalix.android.utils.common.list.LifecyclePagingDataAdapter

class ClubHomePostListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubHomeViewModel
) : LifecyclePagingDataAdapter<ClubHomePostListItem, ClubHomePostListBaseViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<ClubHomePostListItem>() {
        override fun areItemsTheSame(
            oldItem: ClubHomePostListItem,
            newItem: ClubHomePostListItem
        ): Boolean = oldItem is ClubHomePostListItem.Post
                && newItem is ClubHomePostListItem.Post
                && oldItem.post.postId == newItem.post.postId

        override fun areContentsTheSame(
            oldItem: ClubHomePostListItem,
            newItem: ClubHomePostListItem
        ): Boolean = (oldItem == newItem)
    }
) {

    companion object {
        private const val TAG = "ClubHomePostListAdt"
    }

    // peek reads an item without registering access, so it never triggers a page load. A position
    // whose placeholder has not loaded yet returns null and throws here.
    override fun getItemViewType(position: Int): Int = when (val item = peek(position)) {
        is ClubHomePostListItem.Post ->  R.layout.item_club_home_post_list_post
        null -> throw IllegalStateException("invalid itemViewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubHomePostListBaseViewHolder = ClubHomePostListViewHolder(
        lifecycleOwner = lifecycleOwner,
        adapter = this,
        binding = ItemClubHomePostListPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindLifecycleViewHolder(holder: ClubHomePostListBaseViewHolder, position: Int) {
        when (holder) {
            is ClubHomePostListViewHolder -> {
                // Unlike peek, getItem marks the position as accessed so paging may load nearby
                // pages. A null or non-post item is skipped, and the row keeps whatever it showed
                // before.
                val item = getItem(position).let {
                    (it as? ClubHomePostListItem.Post)
                }

                item?.let {
                    holder.bind(vm, it)
                }
            }
        }
    }
}
