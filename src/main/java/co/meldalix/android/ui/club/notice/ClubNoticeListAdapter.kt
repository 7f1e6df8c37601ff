/*
 * Feeds paged notice posts into a RecyclerView. The DiffUtil callback matches rows by post id and
 * redraws a row only when the item as a whole is no longer equal. onCreateViewHolder inflates a
 * notice row binding and gives the holder the shared lifecycle owner and this adapter. Binding
 * hands the same view model and the row's item to the holder.
 */
package co.meldalix.android.ui.club.notice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.databinding.ItemClubNoticePostListBinding
import co.meldalix.android.ui.model.club.notice.ClubNoticeListItem
import co.meldalix.android.utils.common.list.LifecyclePagingDataAdapter

/**
 * 클럽 공지 게시물 목록 어댑터
 */
class ClubNoticeListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubNoticeListViewModel
) : LifecyclePagingDataAdapter<ClubNoticeListItem.Post, ClubNoticeListViewHolder>(
    object : DiffUtil.ItemCallback<ClubNoticeListItem.Post>() {
        /**
         * Rows count as the same item when their post ids match, so an edited post is updated in
         * place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: ClubNoticeListItem.Post, newItem: ClubNoticeListItem.Post): Boolean {
            return oldItem.post.postId == newItem.post.postId
        }

        override fun areContentsTheSame(oldItem: ClubNoticeListItem.Post, newItem: ClubNoticeListItem.Post): Boolean {
            // equals on the whole item decides whether a matched row is redrawn.
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubNoticeListViewHolder {
        return ClubNoticeListViewHolder(
            lifecycleOwner,
            this,
            ItemClubNoticePostListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindLifecycleViewHolder(holder: ClubNoticeListViewHolder, position: Int) {
        // getItem can return null, as the safe call allows for; in that case bind is skipped.
        getItem(position)?.let {
            holder.bind(vm, it)
        }
    }
}
