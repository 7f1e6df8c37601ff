/*
 * Feeds paged hidden-post items into a list, creating a post view holder for each row and binding
 * it with the shared view model. Rows are matched by post id and compared for content by full item
 * equality. An edited post that keeps its id therefore updates its row in place rather than being
 * removed and re-inserted.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import co.meldalix.android.databinding.ItemClubHiddenPostListPostBinding
import co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem
import co.meldalix.android.utils.common.list.LifecyclePagingDataAdapter

class ClubHiddenPostListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubHiddenPostsViewModel
) : LifecyclePagingDataAdapter<ClubHiddenPostListItem.Post, ClubHiddenPostListBaseViewHolder>(
    diffCallback = object: DiffUtil.ItemCallback<ClubHiddenPostListItem.Post>() {
        override fun areItemsTheSame(
            oldItem: ClubHiddenPostListItem.Post,
            newItem: ClubHiddenPostListItem.Post
        ): Boolean {
            // Identity is the post id alone, so two items whose other fields differ but share an
            // id count as the same row.
            return oldItem.post.postId == newItem.post.postId
        }

        override fun areContentsTheSame(
            oldItem: ClubHiddenPostListItem.Post,
            newItem: ClubHiddenPostListItem.Post
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    companion object {
        private const val TAG = "ClubHiddenPostListAdt"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClubHiddenPostListBaseViewHolder {
        // Every view type yields the same holder, so viewType is not consulted.
        return ClubHiddenPostListPostViewHolder(
            lifecycleOwner,
            this,
            ItemClubHiddenPostListPostBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindLifecycleViewHolder(holder: ClubHiddenPostListBaseViewHolder, position: Int) {
        when (holder) {
            is ClubHiddenPostListPostViewHolder -> {
                // getItem can return null here; such positions are skipped and the holder keeps
                // whatever it last showed.
                getItem(position)?.let { item ->
                    holder.bind(vm, item)
                }
            }
        }
    }
}
